/*
 * Checks CommandUtils.getBlockClickedOn and InventoryUtils.giveItem against the world and player
 * types used here. The ray test reads the start and end vectors the World records for each
 * rayTrace call, then feeds back a chosen hit to check the returned block and its neighbour for
 * each side, and finally adds a collidable entity to check that it wins over the ray hit. The
 * giving test fills every slot to force a drop at the player's feet and checks that a null player
 * changes nothing.
 */
package ru.quateria.advancedlib.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.ExampleHost;
import ru.quateria.advancedlib.utils.data.BlockPosition;

class WorldUtilsTest {
    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    /**
     * Places a player with a random id at the given feet position.
     */
    private static EntityPlayer playerAt(World world, double x, double y, double z) {
        EntityPlayer player = new EntityPlayer(world, new GameProfile(UUID.randomUUID(), "Steve"));
        player.func_70107_b(x, y, z);
        return player;
    }

    private static void assertVec(double x, double y, double z, Vec3 v) {
        assertEquals(x, v.field_72450_a, 1e-4);
        assertEquals(y, v.field_72448_b, 1e-4);
        assertEquals(z, v.field_72449_c, 1e-4);
    }

    @Test
    void castsFiveBlocksFromTheEyesAndReturnsTheHitBlockOrTheOneBesideIt() {
        World world = new World();
        EntityPlayer player = playerAt(world, 10.5, 64, 20.5);
        assertNull(CommandUtils.getBlockClickedOn(player, world, false));
        // The ray starts at eye height, 64 + 1.62, and with yaw and pitch 0 ends 5 blocks toward
        // +z: 20.5 to 25.5.
        assertVec(10.5, 65.62, 20.5, world.rayTraces.get(0)[0]);
        assertVec(10.5, 65.62, 25.5, world.rayTraces.get(0)[1]);
        // Yaw 90 turns the ray toward -x: x goes from 10.5 to 5.5.
        player.field_70177_z = player.field_70126_B = 90;
        CommandUtils.getBlockClickedOn(player, world, false);
        assertVec(5.5, 65.62, 20.5, world.rayTraces.get(1)[1]);
        // Pitch 90 looks straight down: y goes from 65.62 to 60.62.
        player.field_70125_A = player.field_70127_C = 90;
        CommandUtils.getBlockClickedOn(player, world, false);
        assertVec(10.5, 60.62, 20.5, world.rayTraces.get(2)[1]);

        // Offsets indexed by Minecraft's side numbers (0 down, 1 up, 2 -z, 3 +z, 4 -x, 5 +x); with
        // true the block beside the hit face comes back, so side 1 gives 10, 61, 22.
        int[][] beside = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
        for (int side = 0; side < 6; side++) {
            world.rayTraceResult = new MovingObjectPosition(10, 60, 22, side);
            assertEquals(new BlockPosition(10, 60, 22), CommandUtils.getBlockClickedOn(player, world, false));
            assertEquals(new BlockPosition(10 + beside[side][0], 60 + beside[side][1], 22 + beside[side][2]),
                    CommandUtils.getBlockClickedOn(player, world, true), "side " + side);
        }

        // A collidable entity around the eyes is what is clicked on.
        Entity solid = new Entity(world) {
            @Override
            public boolean func_70067_L() {
                return true;
            }
        };
        // At 10.7, 64.9, 20.3 the entity maps to the floored block 10, 64, 20; the side-5 ray hit
        // left from the loop would give 11, 60, 22, and true shifts nothing.
        solid.func_70107_b(10.7, 64.9, 20.3);
        world.field_72996_f.add(solid);
        assertEquals(new BlockPosition(10, 64, 20), CommandUtils.getBlockClickedOn(player, world, true));
    }

    @Test
    void givesAStackOrDropsItWhenTheInventoryIsFull() {
        World world = new World();
        EntityPlayer player = playerAt(world, 3.5, 70, -2.5);
        Item item = new Item();
        ItemStack stack = new ItemStack(item, 5);
        InventoryUtils.giveItem(player, stack);
        // An empty inventory takes the whole stack into slot 0 and nothing is dropped.
        assertEquals(5, player.field_71071_by.field_70462_a[0].field_77994_a);
        assertTrue(world.field_72996_f.isEmpty());

        Item filler = new Item();
        for (int i = 0; i < player.field_71071_by.field_70462_a.length; i++) {
            player.field_71071_by.field_70462_a[i] = new ItemStack(filler, 64);
        }
        ItemStack extra = new ItemStack(item, 7);
        InventoryUtils.giveItem(player, extra);
        EntityItem dropped = (EntityItem) world.field_72996_f.get(0);
        // The same stack object is dropped, its size 7 kept, at the player's feet.
        assertSame(extra, dropped.func_92059_d());
        assertEquals(7, extra.field_77994_a);
        assertEquals(3.5, dropped.field_70165_t);
        assertEquals(70, dropped.field_70163_u);
        assertEquals(-2.5, dropped.field_70161_v);
        assertEquals(1, world.field_72996_f.size());
        // A null player neither throws nor adds an entity.
        InventoryUtils.giveItem(null, new ItemStack(item));
        assertEquals(1, world.field_72996_f.size());
    }
}
