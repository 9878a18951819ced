/*
 * Loads a real TrueType file through the thread's context class loader and checks what
 * CustomFontRenderer returns. Width and height must ignore colour and style codes, and a larger
 * size must measure larger. Each loaded size must stay cached, so it still measures and gives the
 * same renderer once the file is out of reach. The cache is static, so the test removes its own
 * entries at the end.
 */
package ru.quateria.advancedlib.client.fonts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URLClassLoader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.ExampleHost;

class CustomFontRendererTest {
    // Test data from Debian's fonts-dejavu-core, not committed: reached through the resource manager from a temp folder.
    private static final Path DEJAVU = Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");
    /**
     * The font's path under the assets domain. Cache keys whose text starts with it are removed in
     * the finally block.
     */
    private static final String FILE = "fonts/i9-dejavu.ttf";

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    @Test
    void measuresACallersFontWithoutColourCodesLoadingEachSizeOnce(@TempDir Path assets) throws Exception {
        // The copy sits at assets/i9font/<FILE>, so a loader rooted at the temp folder finds it
        // under the domain given to CustomFont.
        Path target = assets.resolve("assets/i9font/" + FILE);
        Files.createDirectories(target.getParent());
        Files.copy(DEJAVU, target);
        CustomFont font = new CustomFont(FILE, 16, "i9font");
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        try {
            // Only this loader, parented to the previous one, can see the temp folder.
            // try-with-resources closes it before the cache checks.
            try (URLClassLoader loader = new URLClassLoader(new URL[] {assets.toUri().toURL()}, previous)) {
                thread.setContextClassLoader(loader);
                float plain = CustomFontRenderer.getStringWidth(font, "Hello World");
                assertTrue(plain > 0);
                assertEquals(plain, CustomFontRenderer.getStringWidth(font, "\u00a7cHello \u00a7lWorld\u00a7r"));
                int height = CustomFontRenderer.getStringHeight(font, "Hello");
                assertTrue(height > 0);
                assertEquals(height, CustomFontRenderer.getStringHeight(font, "\u00a7aHel\u00a7olo"));
                // An explicit size of 32 loads a second size of the same file.
                assertTrue(CustomFontRenderer.getStringWidth(font, "Hello World", 32) > plain);
                assertTrue(CustomFontRenderer.getStringHeight(font, "Hello", 32) > height);
            }
            // The file is out of reach now: sizes already loaded still measure, from the cache.
            thread.setContextClassLoader(previous);
            // Repeated get calls for the same font and size return one renderer.
            font.setSize(16);
            assertSame(CustomFontRenderer.get(font), CustomFontRenderer.get(font));
            font.setSize(32);
            // Size 32 of this font and size 16 of a fresh CustomFont with the same file give
            // different renderers.
            assertNotSame(CustomFontRenderer.get(font), CustomFontRenderer.get(new CustomFont(FILE, 16, "i9font")));
            // Size 16 still measures after the loader is closed, from the entry cached earlier.
            assertTrue(CustomFontRenderer.getStringWidth(font, "Hello World", 16) > 0);
        } finally {
            // Reset again and the cache cleared even on failure, so other tests neither use this
            // loader nor reuse these cached sizes.
            thread.setContextClassLoader(previous);
            CustomFontRenderer.cache.keySet().removeIf(key -> String.valueOf(key).startsWith(FILE));
        }
    }
}
