// Stand-in for Minecraft 1.7.10's game settings: the options the project reads, with the game's default keys.
package net.minecraft.client.settings;

public class GameSettings {
    public int field_74335_Z;
    public boolean field_74330_P;
    public boolean field_82882_x;
    public boolean field_85185_A;
    public KeyBinding field_74321_H = new KeyBinding(15);
    public KeyBinding field_74322_I = new KeyBinding(-98);
    public KeyBinding field_151445_Q = new KeyBinding(18);
    public KeyBinding field_74316_C = new KeyBinding(16);
    public KeyBinding[] field_151456_ac = new KeyBinding[9];

    public GameSettings() {
        for (int i = 0; i < 9; i++) {
            field_151456_ac[i] = new KeyBinding(2 + i);
        }
    }
}
