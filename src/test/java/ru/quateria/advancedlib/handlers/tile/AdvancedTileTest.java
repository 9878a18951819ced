/*
 * Tests AdvancedTile's slot inventory, open and close counting, use-range and dimension checks,
 * and the broadcast of its update packet. Each test builds worlds with a chosen dimension number.
 * Players are placed at exact coordinates so distances fall just inside or just outside each
 * limit. The assertions read the block events the World records and the packets recorded on each
 * player's connection.
 */
package ru.quateria.advancedlib.handlers.tile;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import host.ExampleHost;

import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AdvancedTileTest {
    private static final Item ITEM = new Item();

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    private static World world(int dimension) {
        World world = new World();
        // Stores the given dimension number on the world, which the dimension checks compare
        // between tile and player.
        world.field_73011_w.field_76574_g = dimension;
        return world;
    }

    private static EntityPlayerMP player(World world, double x, double y, double z) {
        EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "p"));
        player.func_70107_b(x, y, z);
        return player;
    }

    @Test
    void slotsSplitAndCapStacks() {
        // Three slots, each holding at most 64 items.
        AdvancedTile tile = new AdvancedTile(3);
        assertEquals(3, tile.func_70302_i_());
        assertEquals(64, tile.func_70297_j_());

        ItemStack stack = new ItemStack(ITEM, 10);
        tile.func_70299_a(0, stack);
        assertSame(stack, tile.func_70301_a(0));
        // Splitting 4 off a stack of 10 returns a new 4-stack and leaves 6 in the slot.
        ItemStack part = tile.func_70298_a(0, 4);
        assertEquals(4, part.field_77994_a);
        assertEquals(6, tile.func_70301_a(0).field_77994_a);
        assertSame(stack, tile.func_70298_a(0, 6), "taking the whole stack hands the stack itself");
        assertNull(tile.func_70301_a(0));
        tile.func_70299_a(1, new ItemStack(ITEM, 3));
        // Asking for 5 from a stack of 3 yields only 3 and empties the slot.
        assertEquals(3, tile.func_70298_a(1, 5).field_77994_a);
        assertNull(tile.func_70301_a(1));
        assertNull(tile.func_70298_a(2, 1), "an empty slot gives nothing");

        ItemStack big = new ItemStack(ITEM, 100);
        tile.func_70299_a(2, big);
        assertSame(big, tile.func_70301_a(2));
        // The 100-stack is cut to 64 in place rather than copied, so the same object stays in the
        // slot.
        assertEquals(64, big.field_77994_a, "a stack over the limit is cut to it");
        // func_70304_b hands back the slot's stack and leaves the slot empty.
        assertSame(big, tile.func_70304_b(2));
        assertNull(tile.func_70301_a(2));
        tile.func_70299_a(2, new ItemStack(ITEM, 64));
        // Setting null clears a slot that was full.
        tile.func_70299_a(2, null);
        assertNull(tile.func_70301_a(2));
    }

    @Test
    void openingAndClosingAreCountedThroughBlockEvents() {
        Block block = new Block(Material.field_151573_f) {
        };
        AdvancedTile tile = new AdvancedTile(1);
        tile.field_145854_h = block;
        tile.func_70295_k_(); // no world yet: nothing counted
        World world = world(0);
        world.func_147455_a(4, 5, 6, tile);
        // Two opens and one close give counts 1, 2, 1. Each count is sent as the event param with
        // id 1 at the tile's position (4, 5, 6).
        tile.func_70295_k_();
        tile.func_70295_k_();
        tile.func_70305_f();
        assertEquals(3, world.blockEvents.size());
        int[] counts = new int[3];
        for (int i = 0; i < 3; i++) {
            World.BlockEvent event = world.blockEvents.get(i);
            assertEquals(4, event.x);
            assertEquals(5, event.y);
            assertEquals(6, event.z);
            assertSame(block, event.block);
            assertEquals(1, event.eventId);
            counts[i] = event.param;
        }
        assertArrayEquals(new int[] {1, 2, 1}, counts);
    }

    @Test
    void useDistanceAndDimension() {
        World world = world(0);
        AdvancedTile tile = new AdvancedTile(1);
        world.func_147455_a(0, 64, 0, tile);

        // The tile's centre is (0.5, 64.5, 0.5), so x 8.4 lies 7.9 away and x 8.6 lies 8.1 away,
        // on either side of the 8-block limit.
        assertTrue(tile.func_70300_a(player(world, 8.4, 64.5, 0.5)), "within 8 blocks of the centre");
        assertFalse(tile.func_70300_a(player(world, 8.6, 64.5, 0.5)));
        world.func_147455_a(0, 64, 0, new AdvancedTile(1));
        // A player standing at the centre is refused once another tile occupies the position.
        assertFalse(tile.func_70300_a(player(world, 0.5, 64.5, 0.5)), "a tile replaced in the world is not usable");

        // The two points lie 10 and 10.1 along x from the tile's coordinates, so the default range
        // admits exactly 10 and nothing beyond.
        assertTrue(tile.isValidDistanceTo(player(world, 10, 64, 0)), "10 blocks is within the default range");
        assertFalse(tile.isValidDistanceTo(player(world, 10.1, 64, 0)));
        assertTrue(tile.isValidDistanceTo(player(world, 20, 64, 0), 20.0));
        // A zero range refuses even a player at the tile's own coordinates. A null player and a
        // player flagged dead are also refused.
        assertFalse(tile.isValidDistanceTo(player(world, 0, 64, 0), 0.0), "no range");
        assertFalse(tile.isValidDistanceTo(null, 10.0));
        EntityPlayerMP dead = player(world, 0, 64, 0);
        dead.field_70128_L = true;
        assertFalse(tile.isValidDistanceTo(dead));

        EntityPlayerMP elsewhere = player(world(-1), 0, 64, 0);
        assertTrue(tile.isValidDimension(player(world(0), 0, 64, 0)));
        assertFalse(tile.isValidDimension(elsewhere));
        // A player in dimension -1 fails the dimension check and the distance check alike.
        assertFalse(tile.isValidDistanceTo(elsewhere), "another dimension is never in range");
    }

    @Test
    void descriptionPacketGoesToPlayersWithin64Blocks() {
        World world = world(0);
        AdvancedTile tile = new AdvancedTile(1);
        world.func_147455_a(10, 20, 30, tile);
        // The tile's centre is (10.5, 30.5) on the plane. near is offset 40 on both axes, about
        // 56.6 away, which is within range.
        EntityPlayerMP near = player(world, 10.5 + 40, 20, 30.5 + 40);
        EntityPlayerMP high = player(world, 10.5, 250, 30.5);
        // edge lies exactly 64 away on x, so the limit must be strictly below 64.
        EntityPlayerMP edge = player(world, 10.5 + 64, 20, 30.5);
        EntityPlayerMP far = player(world, 10.5, 20, 30.5 - 100);
        // A plain EntityPlayer in the list must not stop the broadcast from reaching the server
        // players.
        world.field_73010_i.add(new EntityPlayer(world, new GameProfile(UUID.randomUUID(), "client")));
        world.field_73010_i.add(near);
        world.field_73010_i.add(high);
        world.field_73010_i.add(edge);
        world.field_73010_i.add(far);

        AdvancedTile.dispatchTEToNearbyPlayers(world, 10, 20, 30);
        AdvancedTile.dispatchTEToNearbyPlayers(world, 11, 20, 30); // no tile there: nothing sent
        // Each near player still has exactly one packet, so the call at (11, 20, 30) added
        // nothing.
        assertEquals(1, near.field_71135_a.sentPackets.size());
        S35PacketUpdateTileEntity packet = (S35PacketUpdateTileEntity) near.field_71135_a.sentPackets.get(0);
        assertArrayEquals(new int[] {10, 20, 30}, new int[] {packet.x, packet.y, packet.z});
        assertEquals(1, high.field_71135_a.sentPackets.size(), "height does not count, only the plane distance");
        assertTrue(edge.field_71135_a.sentPackets.isEmpty(), "64 blocks away is too far");
        assertTrue(far.field_71135_a.sentPackets.isEmpty());
    }
}
