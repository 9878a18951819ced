// Stand-in for Minecraft 1.7.10's entity: keeps its world, position, rotation and box.
package net.minecraft.entity;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public float field_70129_M;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public AxisAlignedBB field_70121_D = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    public boolean field_70128_L;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    // Places the entity (and its previous position) at the point, its box around it.
    public void func_70107_b(double x, double y, double z) {
        // Also moves the previous position, which the game's own setPosition leaves alone.
        field_70165_t = field_70169_q = x;
        field_70163_u = field_70167_r = y;
        field_70161_v = field_70166_s = z;
        double half = field_70130_N / 2.0;
        double bottom = y - field_70129_M;
        field_70121_D = new AxisAlignedBB(x - half, bottom, z - half, x + half, bottom + field_70131_O, z + half);
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public double func_70011_f(double x, double y, double z) {
        return Math.sqrt(func_70092_e(x, y, z));
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean func_70067_L() {
        return false;
    }

    public float func_70111_Y() {
        return 0.1F;
    }
}
