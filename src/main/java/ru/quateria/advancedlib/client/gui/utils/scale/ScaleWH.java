/*
 * Holds a width and height as public ints and converts each one on its own through ScaleGui.get;
 * the k overloads multiply the converted value, and the no-argument 'of' leaves both at 0.
 */
package ru.quateria.advancedlib.client.gui.utils.scale;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;

@AllArgsConstructor(staticName = "of")
@NoArgsConstructor(staticName = "of")
public class ScaleWH implements IScaleWH {
    @Getter
    public int valueW, valueH;

    @Override
    public float getW() {
        return ScaleGui.get(valueW);
    }

    @Override
    public float getH() {
        return ScaleGui.get(valueH);
    }

    @Override
    public float getW(float k) {
        // The factor scales the converted width, not valueW itself: a converted 40.0 with k 0.25
        // gives 10.0.
        return getW() * k;
    }

    @Override
    public float getH(float k) {
        return getH() * k;
    }
}
