// Stand-in for Minecraft 1.7.10's icon register: only the type the project names.
package net.minecraft.client.renderer.texture;

public interface IIconRegister {
}
