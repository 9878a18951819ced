package ru.quateria.advancedlib.client.fonts;

import net.minecraft.util.EnumChatFormatting;

/**
 * Minecraft's sixteen text formatting colours, each with its code character; their values are
 * ColorUtils' colour codes.
 */
public enum FormatColor implements IColor {
    /**
     * Declared in code order 0-f, so the ordinal is both the index into ColorUtils' table and the
     * index of of(int). Reordering the constants breaks both.
     */
    BLACK('0'),
    DARK_BLUE('1'),
    DARK_GREEN('2'),
    DARK_AQUA('3'),
    DARK_RED('4'),
    DARK_PURPLE('5'),
    GOLD('6'),
    GRAY('7'),
    DARK_GRAY('8'),
    BLUE('9'),
    GREEN('a'),
    AQUA('b'),
    RED('c'),
    LIGHT_PURPLE('d'),
    YELLOW('e'),
    WHITE('f');

    private final char code;

    FormatColor(char code) {
        this.code = code;
    }

    /** The colour of a formatting; WHITE for one that is no colour, such as bold. */
    public static IColor of(EnumChatFormatting formatting) {
        return of(formatting.func_96298_a());
    }

    /** The colour at a place in Minecraft's order, 0 (black) to 15 (white); WHITE past it. */
    public static IColor of(int index) {
        FormatColor[] colors = values();
        return index >= 0 && index < colors.length ? colors[index] : WHITE;
    }

    /** The colour of a code character, either case; WHITE for a character that is no colour code. */
    public static IColor of(char code) {
        FormatColor color = byCode(code);
        return color != null ? color : WHITE;
    }

    /** The colour of a code character, either case, or null for a character that is no colour code. */
    static FormatColor byCode(char code) {
        // Codes are stored lower-case, so 'A' and 'a' both find GREEN.
        char lower = Character.toLowerCase(code);
        for (FormatColor color : values()) {
            if (color.code == lower) {
                return color;
            }
        }
        return null;
    }

    /** The colour's RGB, from ColorUtils' table of the formatting colours in code order. */
    private int rgb() {
        return ColorUtils.getColorCodes()[ordinal()];
    }

    @Override
    public int red() {
        // The table entry's top byte is ignored. For example, 0xFFAA00 gives red 0xFF, green 0xAA
        // and blue 0x00.
        return rgb() >> 16 & 0xFF;
    }

    @Override
    public int green() {
        return rgb() >> 8 & 0xFF;
    }

    @Override
    public int blue() {
        return rgb() & 0xFF;
    }

    @Override
    public int alpha() {
        // Always opaque, whatever the table entry's top byte holds.
        return 0xFF;
    }
}
