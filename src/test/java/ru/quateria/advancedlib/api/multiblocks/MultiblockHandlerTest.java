/*
 * Tests MultiblockHandler's registry and how it reacts to player clicks posted on the Forge event
 * bus. The Structure stub records every createStructure call and returns forms, so a test can see
 * whether the handler tried to form the structure and whether it cancelled the click. The stub is
 * taken out of the handler's static list after each test, because that list is shared.
 */
package ru.quateria.advancedlib.api.multiblocks;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.Action;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MultiblockHandlerTest {
    /**
     * WAND is the stub's activation item and STICK is not; both are plain items.
     */
    private static final Item WAND = new Item();
    private static final Item STICK = new Item();

    /** A multiblock formed by a click with the wand; keeps the clicks it was asked to form at. */
    static class Structure implements MultiblockHandler.IMultiblock {
        final String name;
        final List<Object[]> formed = new ArrayList<>();
        /**
         * The value createStructure returns; a test sets it to false to model a structure that
         * fails to form.
         */
        boolean forms = true;

        Structure(String name) {
            this.name = name;
        }

        public boolean isActivateItem(ItemStack stack) {
            // Compares only the item, so any stack of WAND counts as the activation item.
            return stack.func_77973_b() == WAND;
        }

        public boolean isBlockTrigger(Block block, int meta) {
            // Returns false, so no block counts as a trigger and only the held item can start
            // forming.
            return false;
        }

        public boolean createStructure(World world, int x, int y, int z, int side, EntityPlayer player) {
            // Records every argument in order, so a test can compare the click's world,
            // coordinates, face and player.
            formed.add(new Object[] {world, x, y, z, side, player});
            return forms;
        }

        public Block getBlockById(int id) {
            return null;
        }

        public ItemStack[] getTotalMaterials() {
            return new ItemStack[0];
        }

        public boolean overwriteBlockRender(ItemStack stack, int iterator) {
            return false;
        }

        public boolean canRenderFormedStructure() {
            return false;
        }

        public void renderFormedStructure() {
        }

        public String getUniqueName() {
            return name;
        }
    }

    /**
     * JUnit creates a new instance for each test, so formed starts empty and forms starts true
     * every time.
     */
    private final Structure structure = new Structure("i6_structure");

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    @AfterEach
    void unregister() {
        // Structure does not override equals, so this removes exactly the instance this test
        // registered.
        MultiblockHandler.getMultiblocks().remove(structure);
    }

    /**
     * Puts the item, or nothing, in hotbar slot 0 and clicks block 1,2,3 on face 4; it returns
     * what post returns, which is whether the event was cancelled.
     */
    private static boolean click(World world, Item held, Action action) {
        EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "p"));
        player.field_71071_by.field_70462_a[0] = held == null ? null : new ItemStack(held);
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player, action, 1, 2, 3, 4, world));
    }

    @Test
    void registeredMultiblocksAreFoundByName() {
        MultiblockHandler.registerMultiblock(structure);
        assertSame(structure, MultiblockHandler.getMultiblock("i6_structure"));
        // An unknown name gives null rather than an exception.
        assertNull(MultiblockHandler.getMultiblock("i6_unknown"));
    }

    @Test
    void rightClickWithTheActivationItemFormsTheStructure() {
        MultiblockHandler.registerMultiblock(structure);
        World world = new World();
        EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "p"));
        player.field_71071_by.field_70462_a[0] = new ItemStack(WAND);
        PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, 1, 2, 3, 4, world);

        // post returns true only when a handler cancelled the event, and forming the structure
        // cancels the click.
        assertTrue(MinecraftForge.EVENT_BUS.post(event), "the click is cancelled");
        assertEquals(1, structure.formed.size());
        // The arguments reach the stub unchanged: the click's world, block 1,2,3, face 4 and the
        // player.
        assertArrayEquals(new Object[] {world, 1, 2, 3, 4, player}, structure.formed.get(0));
    }

    @Test
    void otherClicksFormNothing() {
        MultiblockHandler.registerMultiblock(structure);
        World client = new World();
        // Set on the world named client; the click with WAND in this world has to form nothing.
        client.field_72995_K = true;
        // The four clicks are, in order: the wrong item, an empty hand, the client world, and a
        // left click.
        assertFalse(click(new World(), STICK, Action.RIGHT_CLICK_BLOCK));
        assertFalse(click(new World(), null, Action.RIGHT_CLICK_BLOCK));
        assertFalse(click(client, WAND, Action.RIGHT_CLICK_BLOCK));
        assertFalse(click(new World(), WAND, Action.LEFT_CLICK_BLOCK));
        // None of the four clicks reached createStructure.
        assertTrue(structure.formed.isEmpty());

        structure.forms = false;
        // When createStructure returns false, the handler still calls it but does not cancel the
        // event, so post returns false.
        assertFalse(click(new World(), WAND, Action.RIGHT_CLICK_BLOCK), "a structure that did not form leaves the click");
        // formed grows to one entry, which shows the call was made.
        assertEquals(1, structure.formed.size());
    }
}
