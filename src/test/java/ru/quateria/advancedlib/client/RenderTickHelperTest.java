/*
 * Checks the tick and partialTicks that RenderTickHelper holds after the example host renders
 * frames, with the shared world's time set to a known value and put back afterwards.
 */
package ru.quateria.advancedlib.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RenderTickHelperTest {
    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    @Test
    void keepsPartialTicksAndWorldTimeModTwentyOfEachWorldRender() {
        World world = Minecraft.func_71410_x().field_71441_e;
        long time = world.worldTime;
        try {
            world.worldTime = 38;
            ExampleHost.playFrames(1);
            // The expected 19 here and 1 below equal 39 and 41 mod 20, which are one and three
            // past the 38 set above.
            assertEquals(19, RenderTickHelper.tick);
            assertEquals(0.5F, RenderTickHelper.partialTicks);
            ExampleHost.playFrames(2);
            assertEquals(1, RenderTickHelper.tick);
            assertEquals(2 / 3F, RenderTickHelper.partialTicks);
        } finally {
            // Restored even when an assertion fails, since later tests read the same world.
            world.worldTime = time;
        }
    }
}
