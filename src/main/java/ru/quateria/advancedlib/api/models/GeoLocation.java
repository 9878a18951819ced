/*
 * Builds GeckoLib resource locations from a fixed file type and a mod id, folder and name that can
 * be changed. The setters return this so calls chain, and get joins the current parts each time it
 * is called.
 */
package ru.quateria.advancedlib.api.models;

import net.minecraft.util.ResourceLocation;

/**
 * Where a GeckoLib file lies: the type gives the top folder and the file ending, the caller gives
 * the mod id, the folder inside it and the file name.
 */
public class GeoLocation implements IGeoLocation {
    private final TypeGeoLocation type;
    private String modId;
    private String dir;
    private String name;

    public GeoLocation(final TypeGeoLocation type) {
        this.type = type;
    }

    public static GeoLocation of(final TypeGeoLocation type) {
        return new GeoLocation(type);
    }

    @Override
    public IGeoLocation set(final String modId, final String dir, final String name) {
        this.modId = modId;
        this.dir = dir;
        this.name = name;
        return this;
    }

    @Override
    public IGeoLocation setModId(final String modId) {
        this.modId = modId;
        return this;
    }

    @Override
    public IGeoLocation setDir(final String dir) {
        this.dir = dir;
        return this;
    }

    @Override
    public IGeoLocation setName(final String name) {
        this.name = name;
        return this;
    }

    @Override
    public IGeoLocation copy() {
        // A new instance with the same type and parts, so later setters on the copy leave this one
        // unchanged.
        return new GeoLocation(type).set(modId, dir, name);
    }

    @Override
    public ResourceLocation get() {
        // Example: MODEL with mymod, sword and blade gives mymod:geo/sword/blade.geo.json; a dir
        // or name that was never set appears as the text null in the path.
        return new ResourceLocation(modId, type.folder + "/" + dir + "/" + name + type.ending);
    }

    public enum TypeGeoLocation {
        MODEL("geo", ".geo.json"),
        ANIMATION("animations", ".animation.json"),
        TEXTURE("textures", ".png"),
        SETTINGS("settings", ".json");

        /**
         * Private, but the outer class may read them because the enum is nested inside it.
         */
        private final String folder;
        private final String ending;

        TypeGeoLocation(final String folder, final String ending) {
            this.folder = folder;
            this.ending = ending;
        }
    }
}
