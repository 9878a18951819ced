// Stand-in for Minecraft 1.7.10's math helpers the code calls.
package net.minecraft.util;

public class MathHelper {
    /**
     * Exact sine here, whereas the game reads a lookup table.
     */
    public static float func_76126_a(float value) {
        return (float) Math.sin(value);
    }

    public static float func_76134_b(float value) {
        return (float) Math.cos(value);
    }

    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int func_76123_f(float value) {
        return (int) Math.ceil(value);
    }
}
