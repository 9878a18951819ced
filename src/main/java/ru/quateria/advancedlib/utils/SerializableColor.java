/*
 * Mutable RGBA colour held as four plain ints so that it can pass through Java serialization. It
 * can be built from a java.awt.Color or from a chat formatting code, and getColor turns it back
 * into a Color.
 */
package ru.quateria.advancedlib.utils;

import java.awt.Color;
import java.io.Serializable;

import net.minecraft.util.EnumChatFormatting;

import ru.quateria.advancedlib.client.fonts.ColorUtils;

public class SerializableColor implements Serializable {
    private int red;
    private int green;
    private int blue;
    private int alpha;

    /**
     * Leaves all four channels at 0, which getColor turns into fully transparent black.
     */
    public SerializableColor() {
    }

    public SerializableColor(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public SerializableColor(Color color) {
        this.red = color.getRed();
        this.green = color.getGreen();
        this.blue = color.getBlue();
        this.alpha = color.getAlpha();
    }

    /**
     * Passes the code returned by format.func_96298_a() to ColorUtils.getFromCode and copies the
     * resulting Color's channels; a null format throws NullPointerException.
     */
    public static SerializableColor fromEnumChatFormatting(EnumChatFormatting format) {
        return new SerializableColor(ColorUtils.getFromCode(format.func_96298_a()));
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * Builds a new Color on each call. The setters accept any int, but Color throws
     * IllegalArgumentException for a channel outside 0 to 255.
     */
    public Color getColor() {
        return new Color(this.red, this.green, this.blue, this.alpha);
    }
}
