/*
 * Starts the mod through ExampleHost and checks what Forge's startup leaves behind: the client
 * proxy was injected, the logger was set, the options file was created, GeckoLib was initialised
 * and the model cache was registered as a resource reload listener. It then posts an overlay event
 * and a world-render event on the Forge bus to check that the registered handlers respond to them.
 */
package ru.quateria.advancedlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.io.File;
import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import ru.quateria.advancedlib.api.models.resource.AdvancedModelCache;
import ru.quateria.advancedlib.client.ClientProxy;
import ru.quateria.advancedlib.client.RenderTickHelper;
import ru.quateria.advancedlib.handlers.options.OptionsHandler;

import software.bernie.geckolib3.GeckoLib;

class MainTest {

    @Test
    void startsAsForgeLoadsIt() throws Exception {
        ExampleHost.start();
        Minecraft mc = Minecraft.func_71410_x();

        assertTrue(Main.proxy instanceof ClientProxy);
        assertNotNull(Main.logger);
        // OPTIONS_FILE is private, so the test reads it through reflection; isFile shows that
        // startup wrote the file to disk.
        Field optionsFile = OptionsHandler.class.getDeclaredField("OPTIONS_FILE");
        optionsFile.setAccessible(true);
        assertTrue(((File) optionsFile.get(null)).isFile());
        assertTrue(GeckoLib.initialized);
        // The cache has to be among the reload listeners, or resource reloads never reach it.
        assertTrue(((SimpleReloadableResourceManager) mc.func_110442_L()).getListeners().contains(AdvancedModelCache.getInstance()));

        // The HUD handler draws on the overlay event; RenderTickHelper keeps the world-render event's ticks.
        GL11.calls.clear();
        // A Pre overlay event for the ALL element with partial ticks of 0.5 and a resolution built
        // from the window size; the check that follows looks for a recorded glEnable(32826) call.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(0.5F, new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d), RenderGameOverlayEvent.ElementType.ALL));
        assertTrue(GL11.calls.contains("glEnable(32826)"), GL11.calls.toString());
        // RenderTickHelper derives its tick from this world time: with 47, the expected tick is 7.
        mc.field_71441_e.worldTime = 47;
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(0.75F));
        // The partial ticks are taken unchanged from the event.
        assertEquals(0.75F, RenderTickHelper.partialTicks);
        assertEquals(7, RenderTickHelper.tick);
    }
}
