// Stand-in for Minecraft 1.7.10's tile entity renderer: only the type the project binds.
package net.minecraft.client.renderer.tileentity;

public abstract class TileEntitySpecialRenderer {
}
