/*
 * Checks three client helpers. NameUtils.getCorrectName picks one of three word forms from a
 * number's last digits. PlayerUtils looks players up by name in the player list of the server set
 * on MinecraftServer. Asset gives equal ResourceLocation values for the same domain and path,
 * whether these come as two strings, as one "domain:path" string or as a location. The player test
 * installs a fresh server and restores the previous one afterwards.
 */
package ru.quateria.advancedlib.client.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.ExampleHost;

class ClientUtilsTest {
    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    @Test
    void picksTheWordFormByTheLastDigits() {
        // A last digit of 1 takes the first form, except for 11 and 111, which are listed with the
        // third form.
        for (int n : new int[] {1, 21, 101}) {
            assertEquals("one", NameUtils.getCorrectName(n, "one", "few", "many"), "for " + n);
        }
        // Last digits 2 to 4 take the second form.
        for (int n : new int[] {2, 3, 4, 22, 23, 24}) {
            assertEquals("few", NameUtils.getCorrectName(n, "one", "few", "many"), "for " + n);
        }
        // Zero, last digits 5 to 9 and 0, and endings 11 to 14, including 111 to 114, take the
        // third form.
        for (int n : new int[] {0, 5, 9, 10, 11, 12, 14, 15, 20, 25, 30, 111, 112, 114}) {
            assertEquals("many", NameUtils.getCorrectName(n, "one", "few", "many"), "for " + n);
        }
    }

    @Test
    void findsAnOnlinePlayerByName() {
        MinecraftServer previous = MinecraftServer.func_71276_C();
        try {
            MinecraftServer server = new MinecraftServer();
            // The test's players are found only through this server. The finally block puts back
            // the former one even on failure.
            MinecraftServer.setServer(server);
            EntityPlayerMP steve = new EntityPlayerMP(new World(), new GameProfile(UUID.randomUUID(), "Steve"));
            EntityPlayerMP alex = new EntityPlayerMP(new World(), new GameProfile(UUID.randomUUID(), "Alex"));
            // Steve is added before Alex, and getPlayers returns them in that order.
            server.func_71203_ab().field_72404_b.add(steve);
            server.func_71203_ab().field_72404_b.add(alex);
            assertSame(alex, PlayerUtils.getPlayer("Alex"));
            assertSame(steve, PlayerUtils.getPlayer("Steve"));
            // An unknown name gives null.
            assertNull(PlayerUtils.getPlayer("Herobrine"));
            assertEquals(List.of(steve, alex), PlayerUtils.getPlayers());
        } finally {
            MinecraftServer.setServer(previous);
        }
    }

    @Test
    void givesTheSameLocationForTheSameName() {
        ResourceLocation location = Asset.of("advancedlib", "textures/i9.png").getLocation();
        // Two strings map to a ResourceLocation with the same domain and path.
        assertEquals(new ResourceLocation("advancedlib", "textures/i9.png"), location);
        assertEquals(location, Asset.of("advancedlib", "textures/i9.png").getLocation());
        assertEquals(location, Asset.of(location).getLocation());
        // The single string is split at the colon into the same location. Equality by value is
        // checked, not sameness of instance.
        assertEquals(location, Asset.of("advancedlib:textures/i9.png").getLocation());
        // A different path gives a different location.
        assertNotEquals(location, Asset.of("advancedlib", "textures/i9b.png").getLocation());
    }
}
