/*
 * A texture-typed GeoLocation whose get() always returns null, which GeoModelResource stores in
 * place of a missing animation.
 */
package ru.quateria.advancedlib.api.models;

import net.minecraft.util.ResourceLocation;

public class GeoLocationEmpty extends GeoLocation {
    public static GeoLocationEmpty of() {
        return new GeoLocationEmpty();
    }

    private GeoLocationEmpty() {
        super(TypeGeoLocation.TEXTURE);
    }

    @Override
    public ResourceLocation get() {
        return null;
    }
}
