/*
 * Checks how GeoLocation and GeoModelResource build ResourceLocations: the folder and file ending
 * of each type, that a copy is independent of its original, and the single-texture and numbered
 * forms of GeoModelResource.
 */
package ru.quateria.advancedlib.api.models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.quateria.advancedlib.api.models.GeoLocation.TypeGeoLocation;

class GeoLocationTest {
    /**
     * Starts the host once for the whole class, before any test runs.
     */
    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    @Test
    void eachTypeBuildsItsLocationFromModIdDirAndName() {
        IGeoLocation model = GeoLocation.of(TypeGeoLocation.MODEL).set("mymod", "sword", "blade");
        assertEquals(new ResourceLocation("mymod", "geo/sword/blade.geo.json"), model.get());
        assertEquals("mymod:animations/sword/blade.animation.json", GeoLocation.of(TypeGeoLocation.ANIMATION).set("mymod", "sword", "blade").get().toString());
        // Builds the location with the constructor, which gives the same result as of.
        assertEquals("mymod:textures/sword/blade.png", new GeoLocation(TypeGeoLocation.TEXTURE).set("mymod", "sword", "blade").get().toString());
        assertEquals("mymod:settings/sword/blade.json", GeoLocation.of(TypeGeoLocation.SETTINGS).set("mymod", "sword", "blade").get().toString());

        // a copy keeps the type and parts, and changing it leaves the original as it was
        IGeoLocation copy = model.copy().setModId("other").setDir("axe").setName("head");
        assertEquals("other:geo/axe/head.geo.json", copy.get().toString());
        assertEquals("mymod:geo/sword/blade.geo.json", model.get().toString());
    }

    @Test
    void modelResourceBuildsItsLocationsInTheModelDir() {
        // the file names are blank hidden strings, so only the mod id, folders and endings are checked
        GeoModelResource single = GeoModelResource.of("sword", "mymod");
        assertLocation(single.model.get(), "geo/sword/", ".geo.json");
        assertLocation(single.animation.get(), "animations/sword/", ".animation.json");
        assertEquals(1, single.textures.length);
        assertLocation(single.textures[0].get(), "textures/sword/", ".png");

        // With 3 and false, the test expects a GeoLocationEmpty whose get returns null in place of
        // an animation, and three textures.
        GeoModelResource numbered = GeoModelResource.of("sword", 3, false, "mymod");
        assertLocation(numbered.model.get(), "geo/sword/", ".geo.json");
        assertTrue(numbered.animation instanceof GeoLocationEmpty);
        assertNull(numbered.animation.get());
        assertEquals(3, numbered.textures.length);
        for (int i = 0; i < 3; i++) {
            // The textures are numbered from 1, so index 0 ends in 1.png and index 2 ends in
            // 3.png.
            assertLocation(numbered.textures[i].get(), "textures/sword/", (i + 1) + ".png");
        }
    }

    /**
     * Compares the mod id exactly and checks only the start and end of the path; the full location
     * text is the failure message.
     */
    private static void assertLocation(ResourceLocation location, String start, String end) {
        assertEquals("mymod", location.func_110624_b());
        assertTrue(location.func_110623_a().startsWith(start) && location.func_110623_a().endsWith(end), location.toString());
    }
}
