/*
 * On each RenderWorldLastEvent, stores the frame's partial tick and the world time modulo 20 in
 * static fields for other code to read.
 */
package ru.quateria.advancedlib.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import ru.quateria.Utils.eventhandler.RegistryEvent;

@RegistryEvent
public class RenderTickHelper {
    public static int tick;
    public static float partialTicks;

    @SubscribeEvent
    public void onWorldTick(RenderWorldLastEvent event) {
        partialTicks = event.partialTicks;
        // For non-negative world time this lies in 0..19. For example, time 1234 gives 14.
        tick = (int) (Minecraft.func_71410_x().field_71441_e.func_72820_D() % 20L);
    }
}
