/*
 * Wraps an int in a public mutable field and passes it to ScaleGui.get on each get call.
 */
package ru.quateria.advancedlib.client.utils;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class AdvancedScaleValue
{
    public int value;

    public AdvancedScaleValue() {}

    public AdvancedScaleValue(int value)
    {
        this.value = value;
    }

    public float get()
    {
        return ScaleGui.get(value);
    }
}
