// Stand-in for Minecraft 1.7.10's living entity: adds the body and head rotations.
package net.minecraft.entity;

import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    public float field_70761_aq;
    public float field_70759_as;
    public float field_70758_at;

    public EntityLivingBase(World world) {
        super(world);
    }

    // The unit vector the entity looks along, between last and this tick's rotation.
    public Vec3 func_70676_i(float partialTicks) {
        float pitch = field_70127_C + (field_70125_A - field_70127_C) * partialTicks;
        float yaw = field_70126_B + (field_70177_z - field_70126_B) * partialTicks;
        float radYaw = -yaw * (float) Math.PI / 180F - (float) Math.PI;
        float radPitch = -pitch * (float) Math.PI / 180F;
        float horizontal = -MathHelper.func_76134_b(radPitch);
        return Vec3.func_72443_a(MathHelper.func_76126_a(radYaw) * horizontal, MathHelper.func_76126_a(radPitch),
                MathHelper.func_76134_b(radYaw) * horizontal);
    }
}
