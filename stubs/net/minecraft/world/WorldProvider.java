// Stand-in for Minecraft 1.7.10's world provider: keeps the dimension id.
package net.minecraft.world;

public class WorldProvider {
    public int field_76574_g;
}
