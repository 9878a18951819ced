// Stand-in for Minecraft 1.7.10's NBT tag base type.
package net.minecraft.nbt;

public abstract class NBTBase {
}
