// Stand-in for the maker's Utils library's GUI scaler: turns 1920x1080 design pixels into display pixels.
package ru.quateria.Utils.gui.drawmodule;

import net.minecraft.client.Minecraft;

public final class ScaleGui {
    public static final float FULL_HD = 1920f / 1080f;
    // Display size in pixels as of the last update.
    public static int screenWidth;
    public static int screenHeight;
    private static float aspect = FULL_HD;

    private ScaleGui() {
    }

    public static void update() {
        update(FULL_HD);
    }

    // The design area is 1080 high and 1080 * aspect wide; it is fitted whole into the display.
    public static void update(float designAspect) {
        aspect = designAspect;
        screenWidth = Minecraft.func_71410_x().field_71443_c;
        screenHeight = Minecraft.func_71410_x().field_71440_d;
    }

    // Reads the current display on every call, so a value follows the display even before an update.
    public static float get(float value) {
        Minecraft mc = Minecraft.func_71410_x();
        return value * Math.min(mc.field_71443_c / (1080f * aspect), mc.field_71440_d / 1080f);
    }
}
