// Stand-in for FML's game registry: records the blocks, items and tile classes it gets, by name, for tests to read.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static final Map<String, Block> BLOCKS = new LinkedHashMap<>();
    public static final Map<String, Class<? extends ItemBlock>> ITEM_BLOCK_CLASSES = new LinkedHashMap<>();
    public static final Map<String, Item> ITEMS = new LinkedHashMap<>();
    public static final Map<String, Class<? extends TileEntity>> TILE_ENTITIES = new LinkedHashMap<>();

    public static Block registerBlock(Block block, String name) {
        return registerBlock(block, ItemBlock.class, name);
    }

    /**
     * Only the ItemBlock class is recorded; FML's registerBlock also builds an item of that class
     * and registers it.
     */
    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
        BLOCKS.put(name, block);
        ITEM_BLOCK_CLASSES.put(name, itemClass);
        return block;
    }

    public static Item registerItem(Item item, String name) {
        ITEMS.put(name, item);
        return item;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id) {
        TILE_ENTITIES.put(id, tileClass);
    }
}
