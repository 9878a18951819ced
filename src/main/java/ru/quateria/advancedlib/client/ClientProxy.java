/*
 * Client-side lifecycle hooks that first run the shared proxy step, then do client-only work
 * inside Invoke.client blocks. Pre-init loads options and registers the HUD. Init sets up the
 * Minecraft font handler and custom fonts. Post-init registers item renderers and hands
 * AdvancedModelCache to the reloadable resource manager.
 */
package ru.quateria.advancedlib.client;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraftforge.client.MinecraftForgeClient;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.advancedlib.api.models.resource.AdvancedModelCache;
import ru.quateria.advancedlib.client.fonts.CustomFont;
import ru.quateria.advancedlib.client.hud.HudHandler;
import ru.quateria.advancedlib.client.mcfonts.MinecraftFontHandler;
import ru.quateria.advancedlib.common.CommonProxy;
import ru.quateria.advancedlib.handlers.options.OptionsHandler;
import ru.quateria.advancedlib.item.AnimatedItem;
import ru.quateria.advancedlib.item.AnimatedItemSword;
import ru.quateria.advancedlib.render.AnimatedItemSwordRenderer;

public class ClientProxy extends CommonProxy {

    @Override
    public void postInit() {
        // The shared post-init finishes before any of the client work below starts.
        super.postInit();
        Invoke.client(() -> {
            MinecraftFontHandler.getInstance().postInit(null);
            // Each item in either list gets its own new AnimatedItemSwordRenderer instance,
            // including plain AnimatedItem entries.
            AnimatedItem.ITEMS.forEach(i -> MinecraftForgeClient.registerItemRenderer(i, new AnimatedItemSwordRenderer()));
            AnimatedItemSword.ITEMSSword.forEach(i -> MinecraftForgeClient.registerItemRenderer(i, new AnimatedItemSwordRenderer()));
            ((IReloadableResourceManager)Minecraft.func_71410_x().func_110442_L()).func_110542_a(AdvancedModelCache.getInstance());
        });
    }

    @Override
    public void Init(FMLInitializationEvent event) {
        super.Init(event);
        Invoke.client(() -> {
            MinecraftFontHandler.getInstance().init(event);
            CustomFont.initialize();
        });
    }

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);
        // Unlike the HUD registration below, this call is not wrapped in Invoke.client.
        OptionsHandler.preInit(event);
        Invoke.client(HudHandler::register);
    }
}
