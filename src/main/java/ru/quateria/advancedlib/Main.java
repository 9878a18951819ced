/*
 * Forge mod entry point: Forge calls the three lifecycle handlers in order, and each passes its
 * stage on to the side-specific proxy that Forge injects into proxy. preInit stores the mod's
 * logger before the proxy runs, so the proxy's own preInit can already log through Main.logger.
 */
package ru.quateria.advancedlib;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

import ru.quateria.advancedlib.common.CommonProxy;

@Mod(modid = Main.MODID)
public class Main {
    public static final String MODID = "advancedlib";

    /**
     * Forge sets this before preInit runs: ClientProxy on a client, CommonProxy on a dedicated
     * server.
     */
    @SidedProxy(clientSide = "ru.quateria.advancedlib.client.ClientProxy", serverSide = "ru.quateria.advancedlib.common.CommonProxy")
    public static CommonProxy proxy;

    public static Logger logger;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        logger = event.getModLog();
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.Init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit();
    }
}
