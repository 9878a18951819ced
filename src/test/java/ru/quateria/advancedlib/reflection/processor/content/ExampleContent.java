/*
 * Supplies annotated classes for RegisterProcessorTest, one registered and one marked needRegister
 * = false for each registration annotation. Blocks and the item keep their constructor's name
 * argument in a public field, so the test can see which name the processor passed. Static INSTANCE
 * fields marked RegisterInstance are where the processor stores what it builds. Every name starts
 * with "i6_" so the test's cleanup can find them.
 */
package ru.quateria.advancedlib.reflection.processor.content;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

import ru.quateria.advancedlib.reflection.annotation.RegisterBlock;
import ru.quateria.advancedlib.reflection.annotation.RegisterBlockItem;
import ru.quateria.advancedlib.reflection.annotation.RegisterGeckoTileRender;
import ru.quateria.advancedlib.reflection.annotation.RegisterGeoItemBlock;
import ru.quateria.advancedlib.reflection.annotation.RegisterInstance;
import ru.quateria.advancedlib.reflection.annotation.RegisterItem;
import ru.quateria.advancedlib.reflection.annotation.RegisterTile;
import ru.quateria.advancedlib.reflection.annotation.RegisterZenScript;

import software.bernie.geckolib3.item.GeoItemBlock;

/** Content as a mod using the library writes it, for RegisterProcessorTest to find. */
public class ExampleContent {
    /**
     * Common parent for the example blocks; it keeps the name given to the constructor.
     */
    public static class BaseBlock extends Block {
        public final String name;

        public BaseBlock(String name) {
            super(Material.field_151573_f);
            this.name = name;
        }
    }

    /**
     * Names no item class, so the test expects plain ItemBlock as its item-block class.
     */
    @RegisterBlock(name = "i6_block")
    public static class ExampleBlock extends BaseBlock {
        @RegisterInstance
        public static ExampleBlock INSTANCE;

        public ExampleBlock(String name) {
            super(name);
        }
    }

    /**
     * needRegister = false must keep it out of the registry and leave INSTANCE null.
     */
    @RegisterBlock(name = "i6_skipped_block", needRegister = false)
    public static class SkippedBlock extends BaseBlock {
        @RegisterInstance
        public static SkippedBlock INSTANCE;

        public SkippedBlock(String name) {
            super(name);
        }
    }

    /**
     * Item-block class that RegisterBlockItem names; it is built from the block it belongs to.
     */
    public static class ExampleItemBlock extends ItemBlock {
        public ExampleItemBlock(Block block) {
            super(block);
        }
    }

    @RegisterBlockItem(name = "i6_block_item", itemClassName = ExampleItemBlock.class)
    public static class ExampleBlockWithItem extends BaseBlock {
        @RegisterInstance
        public static ExampleBlockWithItem INSTANCE;

        public ExampleBlockWithItem(String name) {
            super(name);
        }
    }

    /**
     * Has no INSTANCE field, so the test checks only that its key is absent.
     */
    @RegisterBlockItem(name = "i6_skipped_block_item", itemClassName = ExampleItemBlock.class, needRegister = false)
    public static class SkippedBlockWithItem extends BaseBlock {
        public SkippedBlockWithItem(String name) {
            super(name);
        }
    }

    /**
     * GeoItemBlock subclass named by RegisterGeoItemBlock's clazz.
     */
    public static class ExampleGeoItemBlock extends GeoItemBlock {
        public ExampleGeoItemBlock(Block block) {
            super(block);
        }
    }

    @RegisterGeoItemBlock(name = "i6_geo_block", clazz = ExampleGeoItemBlock.class)
    public static class ExampleGeoBlock extends BaseBlock {
        @RegisterInstance
        public static ExampleGeoBlock INSTANCE;

        public ExampleGeoBlock(String name) {
            super(name);
        }
    }

    /**
     * Gives no clazz, and needRegister = false means it must not be registered.
     */
    @RegisterGeoItemBlock(name = "i6_skipped_geo_block", needRegister = false)
    public static class SkippedGeoBlock extends BaseBlock {
        public SkippedGeoBlock(String name) {
            super(name);
        }
    }

    @RegisterItem(name = "i6_item")
    public static class ExampleItem extends Item {
        @RegisterInstance
        public static ExampleItem INSTANCE;
        /**
         * Holds the name passed to the constructor, so the test can compare it with "i6_item".
         */
        public final String name;

        public ExampleItem(String name) {
            this.name = name;
        }
    }

    @RegisterItem(name = "i6_skipped_item", needRegister = false)
    public static class SkippedItem extends Item {
        /**
         * Ignores its name argument, since the test checks only that this item is absent from the
         * registry.
         */
        public SkippedItem(String name) {
        }
    }

    /**
     * Empty renderer; the test checks only that an instance of this type is bound to ExampleTile.
     */
    public static class ExampleTileRenderer extends TileEntitySpecialRenderer {
    }

    /**
     * registerAll uses RegisterTile to register the tile, and registerGeckoTileRender uses
     * RegisterGeckoTileRender to bind the renderer.
     */
    @RegisterTile(name = "i6_tile")
    @RegisterGeckoTileRender(renderClass = ExampleTileRenderer.class)
    public static class ExampleTile extends TileEntity {
        @RegisterInstance
        public static ExampleTile INSTANCE;
    }

    /**
     * Marked not to register, so its INSTANCE must stay null.
     */
    @RegisterTile(name = "i6_skipped_tile", needRegister = false)
    public static class SkippedTile extends TileEntity {
        @RegisterInstance
        public static SkippedTile INSTANCE;
    }

    /**
     * Has no members; only the class itself is expected in MineTweakerAPI.registeredClasses.
     */
    @RegisterZenScript
    public static class ExampleZenScript {
    }
}
