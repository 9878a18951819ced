/*
 * Checks the exact GL11 call sequences MinecraftScaleRenderUtils records. startDrawing pushes the
 * matrix and sets an orthographic view over the full display size. stopDrawing resets state, sets
 * the view back to the game's scaled GUI size and then pops the matrix. The test fixes the display
 * size and the GUI scale field, then restores them and the shared call log.
 */
package ru.quateria.advancedlib.client.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

class MinecraftScaleRenderUtilsTest {

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    @Test
    void drawsInDisplayPixelsThenGivesBackTheGamesScaledView() {
        Minecraft mc = Minecraft.func_71410_x();
        // A copy of the shared call log, written back at the end.
        List<String> saved = new ArrayList<>(GL11.calls);
        int width = mc.field_71443_c;
        int height = mc.field_71440_d;
        int guiScale = mc.field_71474_y.field_74335_Z;
        try {
            mc.field_71443_c = 1920;
            mc.field_71440_d = 1080;
            mc.field_71474_y.field_74335_Z = 0;
            GL11.calls.clear();
            MinecraftScaleRenderUtils.startDrawing();
            // The view spans 0 to 1920 across and 1080 down to 0, so y grows downward as in screen
            // pixels. The glTranslatef then moves it -2000 along z, inside the 1000 to 3000 depth
            // range.
            assertEquals(List.of("glPushMatrix()", "glMatrixMode(5889)", "glLoadIdentity()", "glMatrixMode(5888)", "glLoadIdentity()",
                    "glClear(256)", "glMatrixMode(5889)", "glOrtho(0.0,1920.0,1080.0,0.0,1000.0,3000.0)", "glMatrixMode(5888)",
                    "glLoadIdentity()", "glTranslatef(0.0,0.0,-2000.0)", "glLineWidth(1.0)", "glEnable(3042)", "glEnable(3008)"), GL11.calls);

            // Back to the game's GUI view: automatic GUI scale makes 1920x1080 four times 480x270.
            GL11.calls.clear();
            MinecraftScaleRenderUtils.stopDrawing();
            // 1920 / 4 = 480 and 1080 / 4 = 270. The final glPopMatrix matches the push made in
            // startDrawing, so the two calls must be paired.
            assertEquals(List.of("glDisable(3042)", "glDisable(3008)", "glColor4f(1.0,1.0,1.0,1.0)", "glClear(256)", "glMatrixMode(5889)",
                    "glLoadIdentity()", "glOrtho(0.0,480.0,270.0,0.0,1000.0,3000.0)", "glMatrixMode(5888)", "glLoadIdentity()",
                    "glTranslatef(0.0,0.0,-2000.0)", "glPopMatrix()"), GL11.calls);
        } finally {
            mc.field_71443_c = width;
            mc.field_71440_d = height;
            mc.field_71474_y.field_74335_Z = guiScale;
            // Cleared first, so the saved log replaces the calls this test recorded instead of
            // being added after them.
            GL11.calls.clear();
            GL11.calls.addAll(saved);
        }
    }
}
