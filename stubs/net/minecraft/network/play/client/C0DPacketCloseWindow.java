// Stand-in for Minecraft 1.7.10's close-window packet: keeps the window id.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C0DPacketCloseWindow extends Packet {
    public final int windowId;

    public C0DPacketCloseWindow(int windowId) {
        this.windowId = windowId;
    }
}
