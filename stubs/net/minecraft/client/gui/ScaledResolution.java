// Stand-in for Minecraft 1.7.10's scaled resolution: the scale grows up to the GUI scale setting while the scaled size stays at least 320x240.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaleFactor;
    private final double scaledWidth;
    private final double scaledHeight;

    public ScaledResolution(Minecraft mc, int width, int height) {
        int limit = mc.field_71474_y.field_74335_Z == 0 ? 1000 : mc.field_71474_y.field_74335_Z;
        int scale = 1;
        while (scale < limit && width / (scale + 1) >= 320 && height / (scale + 1) >= 240) {
            scale++;
        }
        // Unlike the game, Unicode fonts never lower an odd scale here.
        scaleFactor = scale;
        scaledWidth = (double) width / scale;
        scaledHeight = (double) height / scale;
    }

    public int func_78326_a() {
        return (int) Math.ceil(scaledWidth);
    }

    public int func_78328_b() {
        return (int) Math.ceil(scaledHeight);
    }

    public double func_78327_c() {
        return scaledWidth;
    }

    public double func_78324_d() {
        return scaledHeight;
    }

    public int func_78325_e() {
        return scaleFactor;
    }
}
