// Stand-in for Slick's UnicodeFont: measures text with java.awt metrics of its font, loads no glyphs, draws nothing.
package org.newdawn.slick;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class UnicodeFont {
    private final FontMetrics metrics;
    private final List<Object> effects = new ArrayList<>();

    public UnicodeFont(Font font, int size, boolean bold, boolean italic) {
        Font sized = font.deriveFont((bold ? Font.BOLD : 0) | (italic ? Font.ITALIC : 0), (float) size);
        this.metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics().getFontMetrics(sized);
    }

    public List<Object> getEffects() {
        return effects;
    }

    public void addGlyphs(String text) {
    }

    public void setDisplayListCaching(boolean caching) {
    }

    public void loadGlyphs() throws SlickException {
    }

    /**
     * Draws nothing here; Slick's draws the text with glyphs already loaded.
     */
    public void drawString(float x, float y, String text, Color color) {
    }

    /** Width of the widest line. */
    public int getWidth(String text) {
        int width = 0;
        for (String line : text.split("\n", -1)) {
            width = Math.max(width, metrics.stringWidth(line));
        }
        return width;
    }

    /** Height of all lines, one font line height each. */
    public int getHeight(String text) {
        return text.isEmpty() ? 0 : text.split("\n", -1).length * metrics.getHeight();
    }
}
