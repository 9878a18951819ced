/*
 * Keeps a static list of multiblock definitions and turns a right-click on a block with a held
 * item into an attempt to build each matching structure. Definitions are added through
 * registerMultiblock and found by unique name with getMultiblock. The event handler walks the same
 * list in registration order. The nested interface is the contract each definition fulfils: the
 * activation item check, structure creation, materials and client-only rendering hooks.
 */
package ru.quateria.advancedlib.api.multiblocks;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import ru.quateria.Utils.eventhandler.RegistryEvent;

@RegistryEvent
public class MultiblockHandler {

    private static int one;
    /**
     * Registration order decides both the order in which the event handler tries definitions and
     * which one getMultiblock returns when names repeat.
     */
    static ArrayList<IMultiblock> multiblocks;

    static {
        MultiblockHandler.initConstants();
        MultiblockHandler.multiblocks = new ArrayList<>();
    }

    @SubscribeEvent
    public void test(PlayerInteractEvent event) {
        // Returns early unless the action is RIGHT_CLICK_BLOCK and both the world flag and the
        // held-stack check pass.
        if (event.world.field_72995_K || event.action != PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK ||
                event.entityPlayer.func_71045_bC() == null) return;
        ItemStack stack = event.entityPlayer.func_71045_bC();
        if (stack == null) return;
        // Every registered multiblock is tried, not just the first match. Each one whose item
        // matches gets a createStructure call. Since one is 1, any success cancels the event, and
        // later definitions still run.
        for (IMultiblock multiblock : getMultiblocks()) {
            if (multiblock.isActivateItem(stack) && multiblock.createStructure(event.world, event.x, event.y, event.z,
                    event.face, event.entityPlayer))
                event.setCanceled(MultiblockHandler.one != 0);
        }
    }

    public static ArrayList<IMultiblock> getMultiblocks() {
        return MultiblockHandler.multiblocks;
    }

    public static void registerMultiblock(IMultiblock multiblock) {
        MultiblockHandler.multiblocks.add(multiblock);
    }

    /**
     * A linear scan in registration order: the first definition whose name equals uniqueName wins,
     * and null comes back when none does.
     */
    public static IMultiblock getMultiblock(String uniqueName) {
        for (IMultiblock multiblock : getMultiblocks()) {
            if (multiblock.getUniqueName().equals(uniqueName))
                return multiblock;
        }
        return null;
    }

    private static void initConstants() {
        MultiblockHandler.one = 1;
    }

    public interface IMultiblock {
        boolean isActivateItem(ItemStack stack);

        boolean isBlockTrigger(Block block, int meta);

        /**
         * A true result is what makes the handler cancel the interaction.
         */
        boolean createStructure(World world, int x, int y, int z, int side, EntityPlayer player);

        Block getBlockById(int id);

        ItemStack[] getTotalMaterials();

        @SideOnly(Side.CLIENT)
        boolean overwriteBlockRender(ItemStack stack, int iterator);

        @SideOnly(Side.CLIENT)
        boolean canRenderFormedStructure();

        @SideOnly(Side.CLIENT)
        void renderFormedStructure();

        String getUniqueName();
    }

}
