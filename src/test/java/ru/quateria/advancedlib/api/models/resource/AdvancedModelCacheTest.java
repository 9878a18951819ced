/*
 * Tests that a resource reload makes AdvancedModelCache load every location in its ANIMATIONS,
 * MODELS and SETTINGS sets, into GeckoLib's cache and into its own settings, and that a missing
 * file is logged at error level without stopping the others from loading. Each location a test
 * adds is recorded in added. After each test they are taken out of the sets and out of GeckoLib's
 * caches, and one more reload runs, so the shared static state is as it was before the next test.
 */
package ru.quateria.advancedlib.api.models.resource;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.quateria.advancedlib.Main;
import ru.quateria.advancedlib.api.models.GeoLocation;
import ru.quateria.advancedlib.api.models.GeoLocation.TypeGeoLocation;
import ru.quateria.advancedlib.api.models.IGeoLocation;

import software.bernie.geckolib3.GeckoLib;
import software.bernie.geckolib3.resource.GeckoLibCache;

class AdvancedModelCacheTest {
    /**
     * The blade files under this mod id must be present in the test resources, because the first
     * test reads their contents.
     */
    private static final String MOD = "i7test";
    /**
     * JUnit creates a new instance for each test by default, so this list holds only the current
     * test's locations.
     */
    private final List<IGeoLocation> added = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    @AfterEach
    void restore() {
        GeckoLibCache cache = GeckoLibCache.getInstance();
        for (IGeoLocation location : added) {
            // Removing from all three sets is harmless, because Set.remove does nothing for a
            // location the set does not contain.
            AdvancedModelCache.ANIMATIONS.remove(location);
            AdvancedModelCache.MODELS.remove(location);
            AdvancedModelCache.SETTINGS.remove(location);
            // get builds a new ResourceLocation that is equal to the key used when the file was
            // loaded, so the lookup finds that entry.
            cache.getAnimations().remove(location.get());
            cache.getGeoModels().remove(location.get());
        }
        // Reloads once more so the caches match the restored sets before the next test starts.
        resources().reload();
    }

    @Test
    void reloadLoadsTheCallersAnimationsModelsAndSettings() {
        // Startup does the registration; this only confirms it is in place before relying on
        // reloads.
        assertTrue(resources().getListeners().contains(AdvancedModelCache.getInstance()), "post-init registered the cache");
        IGeoLocation animation = add(AdvancedModelCache.ANIMATIONS, TypeGeoLocation.ANIMATION, "blade");
        IGeoLocation model = add(AdvancedModelCache.MODELS, TypeGeoLocation.MODEL, "blade");
        IGeoLocation settings = add(AdvancedModelCache.SETTINGS, TypeGeoLocation.SETTINGS, "blade");
        // A single reload is enough to load all three sets.
        resources().reload();

        GeckoLibCache cache = GeckoLibCache.getInstance();
        // The blade animation file must define an animation called swing, and the blade model must
        // have exactly one bone, called blade.
        assertTrue(cache.getAnimations().get(animation.get()).getAnimations().containsKey("swing"));
        assertEquals(List.of("blade"), cache.getGeoModels().get(model.get()).getBoneNames());
        AdvancedModelSettings loaded = AdvancedModelCache.getInstance().getModelSetting(settings.get());
        // These expected values mirror the blade settings file, so a change to that file has to
        // change them too.
        assertArrayEquals(new float[]{1, 2, 3}, loaded.getEntity().getTranslate());
        assertArrayEquals(new float[]{90, 0, 1, 0}, loaded.getEntity().getRotate());
        assertArrayEquals(new float[]{2, 2, 2}, loaded.getEntity().getScale());
        assertNull(loaded.getFirstPerson());
        assertFalse(loaded.getDragonEffect());
        assertEquals(0xFF0000, loaded.getDragonEffectColor());

        // settings are read afresh on each reload: a location taken out of the set no longer answers
        AdvancedModelCache.SETTINGS.remove(settings);
        resources().reload();
        assertNull(AdvancedModelCache.getInstance().getModelSetting(settings.get()));
    }

    @Test
    void aMissingFileIsLoggedAndTheOthersStillLoad() {
        IGeoLocation animation = add(AdvancedModelCache.ANIMATIONS, TypeGeoLocation.ANIMATION, "blade");
        IGeoLocation model = add(AdvancedModelCache.MODELS, TypeGeoLocation.MODEL, "blade");
        IGeoLocation settings = add(AdvancedModelCache.SETTINGS, TypeGeoLocation.SETTINGS, "blade");
        // One missing location in each set, so every one of the three loading paths meets a file
        // that does not exist.
        List<IGeoLocation> missing = List.of(add(AdvancedModelCache.ANIMATIONS, TypeGeoLocation.ANIMATION, "missing"),
                add(AdvancedModelCache.MODELS, TypeGeoLocation.MODEL, "missing"),
                add(AdvancedModelCache.SETTINGS, TypeGeoLocation.SETTINGS, "missing"));
        List<String> errors = new ArrayList<>();
        // Keeps only the formatted text of ERROR events; messages at other levels logged during
        // the reload are ignored.
        AbstractAppender appender = new AbstractAppender("i7", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                if (event.getLevel() == Level.ERROR) {
                    errors.add(event.getMessage().getFormattedMessage());
                }
            }
        };
        // Started before it is attached, because log4j does not pass events to an appender that
        // has not been started.
        appender.start();
        // Both loggers are watched, since a failed file can be reported through either; the casts
        // need log4j core as the logging backend.
        Logger[] loggers = {(Logger) Main.logger, (Logger) GeckoLib.LOGGER};
        for (Logger logger : loggers) {
            logger.addAppender(appender);
        }
        try {
            resources().reload();
        } finally {
            for (Logger logger : loggers) {
                logger.removeAppender(appender);
            }
        }

        GeckoLibCache cache = GeckoLibCache.getInstance();
        assertTrue(cache.getAnimations().containsKey(animation.get()));
        assertTrue(cache.getGeoModels().containsKey(model.get()));
        // Files that are present still load even though missing files sit beside them.
        assertTrue(AdvancedModelCache.getInstance().getModelSetting(settings.get()) != null);
        assertFalse(cache.getAnimations().containsKey(missing.get(0).get()));
        assertFalse(cache.getGeoModels().containsKey(missing.get(1).get()));
        assertNull(AdvancedModelCache.getInstance().getModelSetting(missing.get(2).get()));
        // Exactly three errors, one for each missing file and none for the files that are present.
        assertEquals(3, errors.size(), errors.toString());
        for (IGeoLocation location : missing) {
            // Each message must contain its location's text, for example
            // i7test:geo/sword/missing.geo.json.
            assertTrue(errors.stream().anyMatch(message -> message.contains(location.get().toString())), location.get() + " logged");
        }
    }

    /**
     * Builds a location in the sword folder under MOD, adds it to the given set and records it so
     * the cleanup can remove it.
     */
    private IGeoLocation add(java.util.Set<IGeoLocation> set, TypeGeoLocation type, String name) {
        IGeoLocation location = GeoLocation.of(type).set(MOD, "sword", name);
        set.add(location);
        added.add(location);
        return location;
    }

    /**
     * Cast to the concrete manager so that reload and getListeners can be called on the game's
     * resource manager.
     */
    private static SimpleReloadableResourceManager resources() {
        return (SimpleReloadableResourceManager) Minecraft.func_71410_x().func_110442_L();
    }
}
