/*
 * Mutable width and height that grow in place: add sums another size, or the first two elements of
 * an array, which must have at least two.
 */
package ru.quateria.advancedlib.client.utils;

public class AdvancedScaledSize
{
    public float width;
    public float height;

    public AdvancedScaledSize() {}

    public AdvancedScaledSize(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    public void add(AdvancedScaledSize size)
    {
        this.width += size.width;
        this.height += size.height;
    }

    public void add(float[] ar)
    {
        this.width += ar[0];
        this.height += ar[1];
    }
}
