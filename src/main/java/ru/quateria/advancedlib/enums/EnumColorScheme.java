/*
 * Each button style has a fixed pair of AWT colours, handed out unchanged by the two getters.
 */
package ru.quateria.advancedlib.enums;

import java.awt.Color;

/**
 * The top and bottom colours of a gradient button.
 */
public enum EnumColorScheme {
    /**
     * In both schemes the top colour is lighter than the bottom one, for example 0x8C8C8C over
     * 0x5A5A5A.
     */
    GRAY_BUTTON(new Color(0x8C8C8C), new Color(0x5A5A5A)),
    GREEN_BUTTON(new Color(0x5DBB46), new Color(0x2F7D27));

    private final Color colorTop;
    private final Color colorBottom;

    EnumColorScheme(Color colorTop, Color colorBottom) {
        this.colorTop = colorTop;
        this.colorBottom = colorBottom;
    }

    public Color getColorTop() {
        return colorTop;
    }

    public Color getColorBottom() {
        return colorBottom;
    }
}
