// Stand-in for Minecraft 1.7.10's container listener (a player watching a container).
package net.minecraft.inventory;

public interface ICrafting {
}
