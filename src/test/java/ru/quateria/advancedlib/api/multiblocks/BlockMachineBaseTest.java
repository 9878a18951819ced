/*
 * Checks the GUI id rule of BlockMachineBase through a minimal subclass whose tile, container and
 * GUI factories return null: a new machine may not reuse the GUI id of the machine built just
 * before it.
 */
package ru.quateria.advancedlib.api.multiblocks;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;

import net.minecraft.block.material.Material;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlockMachineBaseTest {
    /**
     * Only the constructor matters for this test; none of the factory methods are called.
     */
    static class Machine extends BlockMachineBase {
        Machine(int guiId) {
            super(Material.field_151573_f, guiId);
        }

        public TileEntity getTileEntityMachineAt(World world, int x, int y, int z) {
            return null;
        }

        public Container createContainer(World world, int x, int y, int z, EntityPlayer player) {
            return null;
        }

        public GuiContainer createGuiContainer(World world, int x, int y, int z, EntityPlayer player) {
            return null;
        }
    }

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    @Test
    void refusesTheGuiIdOfTheLastMachine() {
        // The sequence is: 9601 is accepted, a second 9601 straight after is refused, and 9602 is
        // then accepted, so only a repeat of the last id fails.
        assertEquals(9601, new Machine(9601).getGuiId());
        assertThrows(RuntimeException.class, () -> new Machine(9601));
        assertEquals(9602, new Machine(9602).getGuiId());
    }
}
