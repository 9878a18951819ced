// Stand-in for Minecraft 1.7.10's item form of a block: keeps its block and becomes that block's item.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    public final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
        BLOCK_ITEMS.put(block, this);
    }
}
