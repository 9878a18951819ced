/*
 * Handles the mod's lifecycle hooks: pre-init and post-init do nothing, while init starts GeckoLib
 * for the event's side and then loads the base item registry.
 */
package ru.quateria.advancedlib.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import ru.quateria.advancedlib.registry.BaseItemRegistry;

import software.bernie.geckolib3.GeckoLib;

public class CommonProxy {

    public void preInit(FMLPreInitializationEvent event) {

    }
    public void Init(FMLInitializationEvent event) {
        GeckoLib.initialize(event.getSide().isClient());
        BaseItemRegistry.loadOnClient(event);
    }
    public void postInit() {
    }

}
