// Stand-in for Minecraft 1.7.10's entity render manager: keeps the view yaw, draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public class RenderManager {
    public static final RenderManager field_78727_a = new RenderManager();
    public float field_78735_i;

    public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        return true;
    }
}
