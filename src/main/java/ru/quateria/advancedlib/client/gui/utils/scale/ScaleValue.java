/*
 * Holds one public int and converts it through ScaleGui.get; the no-argument factory 'of' leaves
 * value at 0, the other takes it directly.
 */
package ru.quateria.advancedlib.client.gui.utils.scale;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;

@AllArgsConstructor(staticName = "of")
@NoArgsConstructor(staticName = "of")
public class ScaleValue implements IScaleValue {
    @Getter
    public int value;

    @Override
    public float get() {
        return ScaleGui.get(value);
    }

    @Override
    public float get(float k) {
        // Conversion comes first: if ScaleGui.get(value) gives 12.0, get(0.5) returns 6.0.
        return get()*k;
    }
}
