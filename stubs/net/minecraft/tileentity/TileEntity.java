// Stand-in for Minecraft 1.7.10's tile entity: keeps its world, position and block; saves its position to NBT.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.world.World;

public class TileEntity {
    public World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;
    public Block field_145854_h;

    public World func_145831_w() {
        return field_145850_b;
    }

    public void func_145834_a(World world) {
        this.field_145850_b = world;
    }

    public Block func_145838_q() {
        return field_145854_h;
    }

    public void func_145839_a(NBTTagCompound comp) {
        field_145851_c = comp.func_74762_e("x");
        field_145848_d = comp.func_74762_e("y");
        field_145849_e = comp.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound comp) {
        // No id is written here, whereas the game also writes the tile's registered id and throws
        // if it has none.
        comp.func_74768_a("x", field_145851_c);
        comp.func_74768_a("y", field_145848_d);
        comp.func_74768_a("z", field_145849_e);
    }

    public Packet func_145844_m() {
        return null;
    }

    public void func_70296_d() {
    }
}
