package ru.quateria.advancedlib.client.mcfonts;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;

import ru.quateria.advancedlib.client.fonts.CustomFont;
import ru.quateria.advancedlib.client.fonts.FontTypes;

/**
 * Sets up the library's own fonts on the client.
 */
public class MinecraftFontHandler {
    private static MinecraftFontHandler instance;

    /**
     * Made on the first call; later calls return the same object.
     */
    public static MinecraftFontHandler getInstance() {
        if (instance == null) {
            instance = new MinecraftFontHandler();
        }
        return instance;
    }

    private MinecraftFontHandler() {
    }

    /** Registers the FontTypes fonts, so that CustomFont.initialize loads them ahead of use. */
    public void init(FMLInitializationEvent event) {
        CustomFont.addFont(FontTypes.minecraftFive);
        CustomFont.addFont(FontTypes.minecraftRus);
        CustomFont.addFont(FontTypes.minecraftSeven);
        CustomFont.addFont(FontTypes.minecraftTen);
    }

    /**
     * Empty: post-init needs nothing from this handler.
     */
    public void postInit(FMLPostInitializationEvent event) {
    }
}
