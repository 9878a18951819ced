// Stand-in for Forge's client hooks: records item renderers and answers which one renders a stack in a view.
package net.minecraftforge.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class MinecraftForgeClient {
    public static final Map<Item, IItemRenderer> ITEM_RENDERERS = new LinkedHashMap<>();

    public static void registerItemRenderer(Item item, IItemRenderer renderer) {
        ITEM_RENDERERS.put(item, renderer);
    }

    public static IItemRenderer getItemRenderer(ItemStack stack, IItemRenderer.ItemRenderType type) {
        IItemRenderer renderer = ITEM_RENDERERS.get(stack.func_77973_b());
        return renderer != null && renderer.handleRenderType(stack, type) ? renderer : null;
    }
}
