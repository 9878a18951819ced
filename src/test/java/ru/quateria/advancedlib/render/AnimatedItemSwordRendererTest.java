/*
 * Checks that the sword renderer applies the loaded settings' entity transform and binds the
 * item's texture, uses the item's own transform for a view the settings lack, and uses only its
 * own transform once the settings name points at nothing loaded. The test registers the renderer
 * and settings location by hand, reloads resources, then records the GL11 calls of each render.
 * The finally block restores the settings cache, item list, renderer map, bound texture and GL
 * call log it touched, since they are shared across tests in the same JVM.
 */
package ru.quateria.advancedlib.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import ru.quateria.advancedlib.api.models.resource.AdvancedModelCache;
import ru.quateria.advancedlib.item.AnimatedItemSword;

class AnimatedItemSwordRendererTest {
    private static final String MOD = "i7test";
    /**
     * The GL call made by the item's own entity transform; finding it tells that the settings were
     * not used.
     */
    private static final List<String> OWN_ENTITY = List.of("glTranslatef(0.5,0.0,0.5)");

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    @Test
    void viewWithSettingsAppliesThemAndOtherwiseTheItemsOwnTransform() {
        AnimatedItemSword sword = new AnimatedItemSword("blade", MOD, "swing") {
        };
        sword.settings.set(MOD, "sword", "blade");
        sword.texture.set(MOD, "sword", "blade");
        // ClientProxy.postInit registers this renderer for the swords made before it; this one is made later
        MinecraftForgeClient.registerItemRenderer(sword, new AnimatedItemSwordRenderer());
        AdvancedModelCache.SETTINGS.add(sword.settings);
        SimpleReloadableResourceManager resources = (SimpleReloadableResourceManager) Minecraft.func_71410_x().func_110442_L();
        TextureManager textures = Minecraft.func_71410_x().field_71446_o;
        // Saved before anything renders so finally can put back the texture binding and the GL
        // call log.
        ResourceLocation bound = textures.lastBound;
        List<String> calls = new ArrayList<>(GL11.calls);
        try {
            // Reload after adding the settings location so it is read before the first render.
            resources.reload();
            ItemStack stack = new ItemStack(sword);

            List<String> entity = render(stack, ItemRenderType.ENTITY);
            // indexOfSubList needs the three calls adjacent and in this order: translate, rotate,
            // then scale.
            assertTrue(Collections.indexOfSubList(entity, List.of("glTranslatef(1.0,2.0,3.0)", "glRotatef(90.0,0.0,1.0,0.0)", "glScalef(2.0,2.0,2.0)")) >= 0, entity.toString());
            assertFalse(entity.containsAll(OWN_ENTITY), entity.toString());
            assertEquals(sword.texture.get(), textures.lastBound);

            // the settings have no first-person transform: the item's own one is used
            List<String> firstPerson = render(stack, ItemRenderType.EQUIPPED_FIRST_PERSON);
            assertTrue(Collections.indexOfSubList(firstPerson, List.of("glTranslatef(0.0,0.5,0.0)", "glRotatef(-90.0,0.0,1.0,0.0)")) >= 0, firstPerson.toString());

            // no settings at all for the item's settings location
            sword.settings.setName("unset");
            List<String> unset = render(stack, ItemRenderType.ENTITY);
            assertTrue(unset.containsAll(OWN_ENTITY), unset.toString());
            assertFalse(unset.contains("glScalef(2.0,2.0,2.0)"), unset.toString());
        } finally {
            AdvancedModelCache.SETTINGS.remove(sword.settings);
            // Removed so the sword made here does not stay in the shared sword list for later
            // tests.
            AnimatedItemSword.ITEMSSword.remove(sword);
            MinecraftForgeClient.ITEM_RENDERERS.remove(sword);
            // Reload again so the removed settings location no longer applies.
            resources.reload();
            textures.lastBound = bound;
            GL11.calls.clear();
            GL11.calls.addAll(calls);
        }
    }

    /**
     * Clears the shared GL log first so the list holds only this render's calls; the renderer is
     * found through Forge by stack and view type.
     */
    private static List<String> render(ItemStack stack, ItemRenderType type) {
        GL11.calls.clear();
        MinecraftForgeClient.getItemRenderer(stack, type).renderItem(type, stack);
        return new ArrayList<>(GL11.calls);
    }
}
