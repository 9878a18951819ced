/*
 * Static entry points that map chat formatting, int and char values to FormatColor, and strings to
 * SimpleColor.
 */
package ru.quateria.advancedlib.client.fonts;

import net.minecraft.util.EnumChatFormatting;

public class Colors {

    public static IColor of(EnumChatFormatting color) {
        return FormatColor.of(color);
    }

    public static IColor of(String color) {
        return SimpleColor.of(color);
    }
    /**
     * Private, so the class is only used through its static methods.
     */
    private Colors() {
    }

    public static IColor of(int color) {
        return FormatColor.of(color);
    }

    public static IColor of(char color) { return FormatColor.of(color); }
}
