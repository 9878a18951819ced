/*
 * Draws an IAdvancedModelItem's display list with its texture for every item render type.
 * setModelItem must be called first, because it stores the item and builds the texture location;
 * renderItem draws nothing while modelItem is null.
 */
package ru.quateria.advancedlib.render;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import ru.quateria.advancedlib.registry.IAdvancedModelItem;

public class BaseItemRenderer implements IItemRenderer {
    public ResourceLocation texture;
    public IAdvancedModelItem modelItem;
    private static int[] indices;

    private static void initIndices() {
        indices = new int[1];
        // The value is 1, so handleRenderType and shouldUseRenderHelper always return true.
        indices[0] = 1;
    }

    static {
        initIndices();
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNotSame(Object o1, Object o2) {
        return o1 != o2;
    }

    public void setModelItem(IAdvancedModelItem modelItem) {
        this.modelItem = modelItem;
        // The texture is fixed at this point, so a later change to the item's texture path takes
        // effect only when this method is called again.
        this.texture = new ResourceLocation(modelItem.getAdvancedItem().getTexture());
    }

    @Override
    public boolean handleRenderType(ItemStack item, IItemRenderer.ItemRenderType type) {
        return indices[0] != 0;
    }

    @Override
    public boolean shouldUseRenderHelper(IItemRenderer.ItemRenderType type, ItemStack item, IItemRenderer.ItemRendererHelper helper) {
        return indices[0] != 0;
    }

    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack item, Object... data) {
        if (isNotNull(this.modelItem)) {
            GL11.glPushMatrix();
            // The offsets add up by render type: ENTITY ends at (0, 0.5, 0) and every other type
            // at (0.5, 0.5, 0.5).
            GL11.glTranslatef(0.0F, 0.5F, 0.0F);
            if (isNotSame(type, IItemRenderer.ItemRenderType.ENTITY)) {
                GL11.glTranslatef(0.5F, 0.0F, 0.5F);
            }

            // This uniform scale is applied after the offsets, so it does not scale them.
            GL11.glScaled(this.modelItem.getModelScale(), this.modelItem.getModelScale(), this.modelItem.getModelScale());
            Minecraft.func_71410_x().field_71446_o.func_110577_a(this.texture);
            // getRenderedModel is used as a GL display list id, and the push/pop pair keeps these
            // transforms from affecting later rendering.
            GL11.glCallList(this.modelItem.getRenderedModel());
            GL11.glPopMatrix();
        }

    }
}
