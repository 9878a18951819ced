/*
 * Holds a rectangle as four public ints and converts each one on its own through ScaleGui.get, so
 * no field affects another. Each k overload multiplies its converted value. The no-argument 'of'
 * leaves all four at 0, and the four-argument 'of' takes them in x, y, w, h order, the order the
 * fields are declared in.
 */
package ru.quateria.advancedlib.client.gui.utils.scale;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;

@AllArgsConstructor(staticName = "of")
@NoArgsConstructor(staticName = "of")
public class ScaleXYWH implements IScaleXYWH {
    @Getter
    public int valueX, valueY, valueW, valueH;

    @Override
    public float getX() {
        return ScaleGui.get(valueX);
    }

    @Override
    public float getY() {
        return ScaleGui.get(valueY);
    }

    @Override
    public float getW() {
        return ScaleGui.get(valueW);
    }

    @Override
    public float getH() {
        return ScaleGui.get(valueH);
    }

    @Override
    public float getX(float k) {
        // If ScaleGui.get(valueX) gives 20.0, getX(1.5) returns 30.0.
        return getX() * k;
    }

    @Override
    public float getY(float k) {
        return getY() * k;
    }

    @Override
    public float getW(float k) {
        return getW() * k;
    }

    @Override
    public float getH(float k) {
        return getH() * k;
    }

}
