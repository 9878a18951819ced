package ru.quateria.advancedlib.client.fonts;

import java.util.ArrayList;
import java.util.List;

import ru.quateria.advancedlib.client.utils.AdvancedPair;

/**
 * The colour and styles a run of text is drawn with. Text is split where a § code stands, as
 * Minecraft reads them: a colour code (0-9, a-f) sets the colour and ends the styles, a style code
 * (k-o) adds itself to the styles, and r resets both. A § with no code after it stays as text.
 */
public class RGBSettings {
    private static final char SECTION_SIGN = '\u00a7';
    private static final String STYLE_CODES = "klmno";
    private static final char RESET_CODE = 'r';

    private final IColor color;
    private final String formatString;

    private RGBSettings(IColor color, String formatString) {
        this.color = color;
        this.formatString = formatString;
    }

    /**
     * The text's runs without their codes, each with the settings it is drawn with; runs without
     * text are left out.
     */
    public static List<AdvancedPair<String, RGBSettings>> split(String text) {
        List<AdvancedPair<String, RGBSettings>> parts = new ArrayList<>();
        StringBuilder part = new StringBuilder();
        IColor color = null;
        String formatString = "";
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            // 0 stands for no next character, so a § at the very end matches no code and stays as
            // text.
            char code = i + 1 < text.length() ? Character.toLowerCase(text.charAt(i + 1)) : 0;
            FormatColor codeColor = FormatColor.byCode(code);
            boolean isStyle = STYLE_CODES.indexOf(code) >= 0;
            // Plain characters, and a § before an unknown code, both go into the current run
            // unchanged.
            if (c != SECTION_SIGN || (codeColor == null && !isStyle && code != RESET_CODE)) {
                part.append(c);
                i++;
                continue;
            }
            // The run so far keeps the settings that were in force before this code. Empty runs
            // are dropped, so back-to-back codes add no part.
            if (part.length() > 0) {
                parts.add(new AdvancedPair<>(part.toString(), new RGBSettings(color, formatString)));
                part.setLength(0);
            }
            if (codeColor != null) {
                color = codeColor;
                // A colour code clears the styles, as in Minecraft: §l§cX draws X in red but not
                // bold.
                formatString = "";
            } else if (isStyle) {
                formatString += String.valueOf(SECTION_SIGN) + code;
            } else {
                color = null;
                formatString = "";
            }
            // Skips both the § and its code.
            i += 2;
        }
        if (part.length() > 0) {
            parts.add(new AdvancedPair<>(part.toString(), new RGBSettings(color, formatString)));
        }
        return parts;
    }

    /** Whether the whole run has one colour; a § code always colours a whole run. */
    public boolean isFixedColor() {
        return true;
    }

    /** The colour of the run's character at the index, or null where no code set one. */
    public IColor getColorAt(int index) {
        return color;
    }

    /** The run's style codes (such as §l), to go ahead of its text. */
    public String getFormatString() {
        return formatString;
    }
}
