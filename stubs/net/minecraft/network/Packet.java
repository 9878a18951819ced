// Stand-in for Minecraft 1.7.10's packet base type.
package net.minecraft.network;

public abstract class Packet {
}
