// Stand-in for Minecraft 1.7.10's key binding: keeps its key code and whether it is held.
package net.minecraft.client.settings;

public class KeyBinding {
    private final int keyCode;
    public boolean field_74513_e;

    public KeyBinding(int keyCode) {
        this.keyCode = keyCode;
    }

    public int func_151463_i() {
        return keyCode;
    }

    public boolean func_151470_d() {
        return field_74513_e;
    }
}
