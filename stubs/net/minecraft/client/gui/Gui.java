// Stand-in for Minecraft 1.7.10's GUI base: keeps the z level, draws nothing.
package net.minecraft.client.gui;

public class Gui {
    protected float field_73735_i;

    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
    }
}
