// Stand-in for Minecraft 1.7.10's client connection: records the packets sent to the server.
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.Packet;

public class NetHandlerPlayClient {
    public final List<Packet> sent = new ArrayList<>();

    public void func_147297_a(Packet packet) {
        sent.add(packet);
    }
}
