/*
 * Registry contract: the mod id, setup and content creation on the pre-init event, and client
 * setup on the init event, which BasicRegistry.loadOnClient calls.
 */
package ru.quateria.advancedlib.registry;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public interface IRegistry {
    String getModId();

    String getResourcePrefix();

    void initCommon(FMLPreInitializationEvent event);

    void createContent(FMLPreInitializationEvent event);

    void initClient(FMLInitializationEvent event);
}
