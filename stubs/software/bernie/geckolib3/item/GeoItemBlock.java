// Stand-in for GeckoLib's item form of an animated block: a plain ItemBlock.
package software.bernie.geckolib3.item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public class GeoItemBlock extends ItemBlock {
    public GeoItemBlock(Block block) {
        super(block);
    }
}
