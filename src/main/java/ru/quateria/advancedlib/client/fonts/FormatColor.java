package ru.quateria.advancedlib.client.fonts;

import net.minecraft.util.EnumChatFormatting;

/**
 * Minecraft's sixteen text formatting colours, each with its code character.
 */
public enum FormatColor implements IColor {
    BLACK('0', 0x000000),
    DARK_BLUE('1', 0x0000AA),
    DARK_GREEN('2', 0x00AA00),
    DARK_AQUA('3', 0x00AAAA),
    DARK_RED('4', 0xAA0000),
    DARK_PURPLE('5', 0xAA00AA),
    GOLD('6', 0xFFAA00),
    GRAY('7', 0xAAAAAA),
    DARK_GRAY('8', 0x555555),
    BLUE('9', 0x5555FF),
    GREEN('a', 0x55FF55),
    AQUA('b', 0x55FFFF),
    RED('c', 0xFF5555),
    LIGHT_PURPLE('d', 0xFF55FF),
    YELLOW('e', 0xFFFF55),
    WHITE('f', 0xFFFFFF);

    private final char code;
    private final int rgb;

    FormatColor(char code, int rgb) {
        this.code = code;
        this.rgb = rgb;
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
        char lower = Character.toLowerCase(code);
        for (FormatColor color : values()) {
            if (color.code == lower) {
                return color;
            }
        }
        return null;
    }

    @Override
    public int red() {
        return rgb >> 16 & 0xFF;
    }

    @Override
    public int green() {
        return rgb >> 8 & 0xFF;
    }

    @Override
    public int blue() {
        return rgb & 0xFF;
    }

    @Override
    public int alpha() {
        return 0xFF;
    }
}
