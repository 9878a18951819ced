/*
 * Holds one immutable color with alpha, red, green and blue channels, parses hex strings and
 * compares by value. Its numbers come from a static table that the static block fills during class
 * loading, before any constructor or of call can use it.
 */
package ru.quateria.advancedlib.client.fonts;

import java.util.Objects;

public class SimpleColor implements IColor{

    private static int[] constants;

    private static void initConstants() {
        constants = new int[9];
        constants[0] = 6;
        constants[1] = 0;
        constants[2] = 2;
        constants[3] = 16;
        constants[4] = 4;
        constants[5] = 8;
        constants[6] = 255;
        constants[7] = 1;
        constants[8] = 3;
    }

    private final int alpha;
    private final int red;
    private final int green;
    private final int blue;

    public SimpleColor(int alpha, int red, int green, int blue) {
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public SimpleColor(int red, int green, int blue) {
        // Three-channel colors are fully opaque: alpha is table entry 6, 255.
        this(constants[6], red, green, blue);
    }

    /**
     * Six chars parse as RRGGBB with alpha 255; eight chars fill the four-argument constructor in
     * order, so "80FF0000" gives alpha 0x80, red 0xFF, green 0, blue 0; other lengths return
     * FormatColor.WHITE. Non-hex text throws NumberFormatException and null throws
     * NullPointerException.
     */
    public static IColor of(String color) {
        return (color.length() == constants[0]) ? new SimpleColor(Integer.valueOf(color.substring(constants[1], constants[2]), constants[3]),
                Integer.valueOf(color.substring(constants[2], constants[4]), constants[3]),
                Integer.valueOf(color.substring(constants[4], constants[0]), constants[3])) : (color.length() == constants[5]) ? new SimpleColor(Integer.valueOf(color.substring(constants[1], constants[2]), constants[3]),
                Integer.valueOf(color.substring(constants[2], constants[4]), constants[3]),
                Integer.valueOf(color.substring(constants[4], constants[0]), constants[3]), Integer.valueOf(color.substring(constants[0], constants[5]), constants[3])) : FormatColor.WHITE;
    }

    @Override
    public int red() {
        return this.red;
    }

    @Override
    public int green() {
        return this.green;
    }

    @Override
    public int blue() {
        return this.blue;
    }

    @Override
    public int alpha() {
        return this.alpha;
    }

    @Override
    public int toInt() {
        // Unlike the interface default, alpha is left out: red, green, blue 255, 0, 128 become
        // 0xFF0080.
        return red << constants[3] | green << constants[5] | blue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return constants[7] != 0;
        } else {
            // False for null, another class or any differing channel, otherwise true, matching the
            // four fields hashed below.
            return obj == null || this.getClass() != obj.getClass() || (alpha != ((SimpleColor) obj).alpha || red != ((SimpleColor) obj).red
                    || green != ((SimpleColor) obj).green || blue != ((SimpleColor) obj).blue) ? constants[1] != 0 : constants[7] != 0;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(alpha, red, green, blue);
    }

    static {
        initConstants();
    }

}
