/*
 * Chainable setters for the mod id, directory and name, plus copy, with get returning a Minecraft
 * ResourceLocation.
 */
package ru.quateria.advancedlib.api.models;

import net.minecraft.util.ResourceLocation;

public interface IGeoLocation {
    IGeoLocation setDir(final String dir);

    IGeoLocation copy();

    IGeoLocation setModId(final String modId);

    IGeoLocation setName(final String name);

    ResourceLocation get();

    IGeoLocation set(final String modId, final String dir, final String name);
}
