/*
 * Holds an x and y as public ints and converts each one on its own through ScaleGui.get; the k
 * overloads multiply the converted value, and the no-argument 'of' leaves both at 0.
 */
package ru.quateria.advancedlib.client.gui.utils.scale;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;

@AllArgsConstructor(staticName = "of")
@NoArgsConstructor(staticName = "of")
public class ScaleXY implements IScaleXY {
    @Getter
    public int valueX, valueY;

    @Override
    public float getX() {
        return ScaleGui.get(valueX);
    }

    @Override
    public float getX(float k) {
        // The factor scales the converted x, not valueX itself: a converted 16.0 with k 2 gives
        // 32.0.
        return getX() * k;
    }

    @Override
    public float getY(float k) {
        return getY() * k;
    }

    @Override
    public float getY() {
        return ScaleGui.get(valueY);
    }


}
