// Stand-in for Minecraft 1.7.10's tile entity description packet: keeps what it is built with.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

public class S35PacketUpdateTileEntity extends Packet {
    public final int x;
    public final int y;
    public final int z;
    public final int type;
    private final NBTTagCompound data;

    public S35PacketUpdateTileEntity(int x, int y, int z, int type, NBTTagCompound data) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
        this.data = data;
    }

    public NBTTagCompound func_148857_g() {
        return data;
    }
}
