/*
 * Renders AnimatedItemSword through GeckoLib's GeoItemRenderer, using per-view transforms from
 * cached settings. render stores the item and its settings in fields, and the view methods and
 * renderAfter read that state, so they depend on render having run first for the current item.
 * Each view method applies its configured translate, rotate and scale when the settings define
 * one, and otherwise hands off to the item's own method for that view.
 */
package ru.quateria.advancedlib.render;

import java.awt.Color;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import ru.quateria.advancedlib.api.models.resource.AdvancedModelCache;
import ru.quateria.advancedlib.api.models.resource.AdvancedModelSettings;
import ru.quateria.advancedlib.client.utils.RenderUtils;
import ru.quateria.advancedlib.item.AnimatedItemSword;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class AnimatedItemSwordRenderer extends GeoItemRenderer<AnimatedItemSword> {
    public AnimatedItemSwordRenderer() {
        super(new AnimatedItemSwordLocations());
    }

    /**
     * Replaced on every render call and may be null when the cache has no entry; each method that
     * reads it checks for null first.
     */
    public AdvancedModelSettings currentSettings;
    public AnimatedItemSword currentItem;

    private void useScaling(AdvancedModelSettings.Scaling scaling) {
        float[] translate = scaling.getTranslate();
        float[] rotate = scaling.getRotate();
        float[] scale = scaling.getScale();
        // GL composes these transforms so that vertices are scaled first, then rotated, then
        // translated. rotate[0] is the angle in degrees and rotate[1..3] is the axis, so the
        // arrays need at least three and four entries.
        GL11.glTranslatef(translate[0], translate[1], translate[2]);
        GL11.glRotatef(rotate[0], rotate[1], rotate[2], rotate[3]);
        GL11.glScalef(scale[0], scale[1], scale[2]);
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean toBoolean(int value) {
        return value != 0;
    }

    @Override
    public void render(AnimatedItemSword item, ItemStack stack, IItemRenderer.ItemRenderType type) {
        this.currentItem = item;
        // Looks up the settings under the key the item's settings field supplies, before
        // super.render, so the view methods see the settings for this item.
        this.currentSettings = AdvancedModelCache.getInstance().getModelSetting(this.currentItem.settings.get());
        super.render(item, stack, type);
    }

    public void renderEntity() {
        if (isNotNull(this.currentSettings) && isNotNull(this.currentSettings.getEntity())) {
            this.useScaling(this.currentSettings.getEntity());
        } else {
            // currentItemStack is inherited from GeoItemRenderer, so the item receives the stack
            // being drawn.
            this.currentItem.renderEntity(this.currentItemStack);
        }

    }

    public void renderFirstPerson() {
        if (isNotNull(this.currentSettings) && isNotNull(this.currentSettings.getFirstPerson())) {
            this.useScaling(this.currentSettings.getFirstPerson());
        } else {
            this.currentItem.renderFirstPerson(this.currentItemStack);
        }

    }

    public void renderThirdPerson() {
        if (isNotNull(this.currentSettings) && isNotNull(this.currentSettings.getThirdPerson())) {
            this.useScaling(this.currentSettings.getThirdPerson());
        } else {
            this.currentItem.renderThirdPerson(this.currentItemStack);
        }

    }

    public void renderInventory() {
        if (isNotNull(this.currentSettings) && isNotNull(this.currentSettings.getInventory())) {
            this.useScaling(this.currentSettings.getInventory());
        } else {
            this.currentItem.renderInventory(this.currentItemStack);
        }

    }

    public void renderInFrame() {
        if (isNotNull(this.currentSettings) && isNotNull(this.currentSettings.getInFrame())) {
            this.useScaling(this.currentSettings.getInFrame());
        } else {
            this.currentItem.renderInFrame(this.currentItemStack);
        }

    }

    @Override
    public void renderAfter(AnimatedItemSword item, float partialTicks, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw) {
        // Drawn only when settings exist and enable the dragon effect; without settings nothing
        // extra is rendered.
        if (isNotNull(this.currentSettings) && toBoolean(this.currentSettings.getDragonEffect() ? 1 : 0)) {
            // Color(int) reads the int as packed RGB; for example, 0xFF0000 gives red.
            RenderUtils.renderDragonEffect(new Color(this.currentSettings.getDragonEffectColor()));
        }

    }

    @Override
    public ResourceLocation getTextureLocation(AnimatedItemSword item) {
        // Unlike AnimatedItemSwordLocations, which passes null, this passes the stack being drawn,
        // so the texture can vary per stack.
        return item.getTextureLocation(this.currentItemStack);
    }
}
