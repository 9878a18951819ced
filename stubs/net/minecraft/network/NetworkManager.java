// Stand-in for Minecraft 1.7.10's connection: a plain marker, nothing is sent through it.
package net.minecraft.network;

public class NetworkManager {
}
