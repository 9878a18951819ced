/*
 * Runs RegisterProcessor over ExampleContent and checks what appears in the GameRegistry,
 * ClientRegistry and MineTweakerAPI collections. Every test name starts with "i6_", so the
 * AfterAll step removes those keys and the renderer and script class, leaving the shared
 * registries as they were. The tests cover content that must register, classes marked needRegister
 * = false that must not, and a class whose instance field is expected to be refused.
 */
package ru.quateria.advancedlib.reflection.processor;

import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import host.ExampleHost;

import java.util.List;
import java.util.Map;

import minetweaker.MineTweakerAPI;

import net.minecraft.item.ItemBlock;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.quateria.advancedlib.reflection.processor.content.ExampleContent;
import ru.quateria.advancedlib.reflection.processor.content.ExampleContent.*;
import ru.quateria.advancedlib.reflection.processor.wrongcontent.WrongInstanceItem;

class RegisterProcessorTest {
    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    @AfterAll
    static void forget() {
        for (Map<String, ?> map : List.of(GameRegistry.BLOCKS, GameRegistry.ITEM_BLOCK_CLASSES, GameRegistry.ITEMS,
                GameRegistry.TILE_ENTITIES)) {
            map.keySet().removeIf(name -> name.startsWith("i6_"));
        }
        ClientRegistry.TILE_RENDERERS.remove(ExampleTile.class);
        MineTweakerAPI.registeredClasses.remove(ExampleZenScript.class);
    }

    @Test
    void registerAllRegistersAnnotatedContentAndFillsInstances() {
        // One registerAll call handles blocks, item blocks, geo blocks, items, tiles and script
        // classes.
        new RegisterProcessor(ExampleContent.class).registerAll();

        assertSame(ExampleBlock.INSTANCE, GameRegistry.BLOCKS.get("i6_block"));
        // The name field matches the registry key, showing the processor passes the annotation's
        // name to the constructor.
        assertEquals("i6_block", ExampleBlock.INSTANCE.name);
        // A block registered with plain RegisterBlock gets ItemBlock as its item class.
        assertEquals(ItemBlock.class, GameRegistry.ITEM_BLOCK_CLASSES.get("i6_block"));
        assertSame(ExampleBlockWithItem.INSTANCE, GameRegistry.BLOCKS.get("i6_block_item"));
        assertEquals("i6_block_item", ExampleBlockWithItem.INSTANCE.name);
        assertEquals(ExampleItemBlock.class, GameRegistry.ITEM_BLOCK_CLASSES.get("i6_block_item"));
        assertSame(ExampleGeoBlock.INSTANCE, GameRegistry.BLOCKS.get("i6_geo_block"));
        assertEquals(ExampleGeoItemBlock.class, GameRegistry.ITEM_BLOCK_CLASSES.get("i6_geo_block"));
        assertSame(ExampleItem.INSTANCE, GameRegistry.ITEMS.get("i6_item"));
        assertEquals("i6_item", ExampleItem.INSTANCE.name);
        assertEquals(ExampleTile.class, GameRegistry.TILE_ENTITIES.get("i6_tile"));
        // The tile has no name field, so only the filled INSTANCE is checked.
        assertNotNull(ExampleTile.INSTANCE);
        assertTrue(MineTweakerAPI.registeredClasses.contains(ExampleZenScript.class));

        for (String skipped : List.of("i6_skipped_block", "i6_skipped_block_item", "i6_skipped_geo_block")) {
            assertFalse(GameRegistry.BLOCKS.containsKey(skipped), skipped);
        }
        assertFalse(GameRegistry.ITEMS.containsKey("i6_skipped_item"));
        assertFalse(GameRegistry.TILE_ENTITIES.containsKey("i6_skipped_tile"));
        // Skipped classes leave INSTANCE null, so nothing was built for them.
        assertNull(SkippedBlock.INSTANCE);
        assertNull(SkippedTile.INSTANCE);
    }

    @Test
    void registerGeckoTileRenderBindsTheRendererToTheTile() {
        new RegisterProcessor(ExampleContent.class).registerGeckoTileRender();
        // The renderer class named in the annotation is created and bound to the ExampleTile
        // class.
        assertInstanceOf(ExampleTileRenderer.class, ClientRegistry.TILE_RENDERERS.get(ExampleTile.class));
    }

    @Test
    void anInstanceFieldOfAnotherTypeIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> new RegisterProcessor(WrongInstanceItem.class).registerItems());
        // The refusal leaves both the INSTANCE field and the item registry untouched.
        assertNull(WrongInstanceItem.INSTANCE);
        assertFalse(GameRegistry.ITEMS.containsKey("i6_wrong_item"));
    }
}
