// Stand-in for Slick's colour effect: keeps its colour.
package org.newdawn.slick.font.effects;

import java.awt.Color;

public class ColorEffect {
    private final Color color;

    public ColorEffect(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
