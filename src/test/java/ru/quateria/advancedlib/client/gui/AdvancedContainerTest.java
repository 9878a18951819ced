/*
 * Checks that AdvancedContainer.addInventory adds the player inventory's 36 slots to its slot
 * list, each paired in slotWrappers with its own SlotWrapper. Each wrapper is copied from the
 * given one and moved to a cell of a nine-column grid. The given wrapper supplies the origin, the
 * cell size and the background flag, and is left where it was.
 */
package ru.quateria.advancedlib.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AdvancedContainerTest {

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    @Test
    void placesThePlayersInventoryByColumnAndRowWithTheHotbarBelow() {
        InventoryPlayer inventory = Minecraft.func_71410_x().field_71439_g.field_71071_by;
        AdvancedContainer container = new AdvancedContainer(inventory);
        // Origin (100, 200), cell size 60, background drawn.
        SlotWrapper wrapper = new SlotWrapper(100, 200, 60, true);
        container.addInventory(inventory, wrapper);

        // The slot list and slotWrappers grow together, one wrapper per slot.
        assertEquals(36, container.field_75151_b.size());
        assertEquals(36, container.slotWrappers.size());
        for (int i = 0; i < 36; i++) {
            Slot slot = container.field_75151_b.get(i);
            SlotWrapper placed = (SlotWrapper) container.slotWrappers.get(slot);
            // Container positions 27 to 35 are the hotbar. Positions 0 to 26 fill three main rows.
            boolean hotbar = i >= 27;
            int column = i % 9;
            // Main rows hold inventory slots 9-35, the hotbar 0-8, 13 px (2/9 of a slot, whole pixels) under them.
            assertSame(inventory, slot.field_75224_c);
            // For example, position 0 holds inventory slot 9, and position 27 holds slot 0.
            assertEquals(hotbar ? column : i + 9, slot.getSlotIndex());
            assertEquals(i, slot.field_75222_d);
            // Each slot gets its own copy, never the wrapper passed in.
            assertNotSame(wrapper, placed);
            assertEquals(100 + 60 * column, placed.getX(), 1e-3);
            // For the hotbar, 200 + 3 * 60 + 13 = 393, with 60 * 2 / 9 = 13.3 cut to 13. For
            // position 20, the row 20 / 9 = 2 gives 200 + 120 = 320.
            assertEquals(hotbar ? 200 + 180 + 13 : 200 + 60 * (i / 9), placed.getY(), 1e-3);
            assertEquals(60F, placed.getSize(false));
            assertTrue(placed.drawBackground);
        }
        assertEquals(100F, wrapper.getX(), "the given wrapper stays where it was");
        assertEquals(200F, wrapper.getY());
    }
}
