// Stand-in for GeckoLib's item renderer: plays the item's animation frame, applies the view's hook, binds the texture, draws nothing.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Plays the item's controllers one frame and binds its texture but draws no geometry, where
 * GeckoLib renders the model.
 */
public class GeoItemRenderer<T extends Item & IAnimatable> implements IItemRenderer {
    /** Set by the host/test while an ENTITY render is the item in an item frame (as the game's item-frame flag). */
    public static boolean inFrame;

    protected final AnimatedGeoModel<T> modelProvider;
    protected ItemStack currentItemStack;

    public GeoItemRenderer(AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void renderItem(ItemRenderType type, ItemStack stack, Object... data) {
        this.currentItemStack = stack;
        render((T) stack.func_77973_b(), stack, type);
    }

    public void render(T item, ItemStack stack, ItemRenderType type) {
        GL11.glPushMatrix();
        // Every stack shares animation data 0; GeckoLib derives the id from the stack, so stacks
        // animate separately there.
        item.getFactory().getOrCreateAnimationData(0).process();
        switch (type) {
            case ENTITY:
                if (inFrame) {
                    renderInFrame();
                } else {
                    renderEntity();
                }
                break;
            case EQUIPPED:
                renderThirdPerson();
                break;
            case EQUIPPED_FIRST_PERSON:
                renderFirstPerson();
                break;
            case INVENTORY:
                renderInventory();
                break;
            default:
                break;
        }
        Minecraft.func_71410_x().field_71446_o.func_110577_a(getTextureLocation(item));
        renderAfter(item, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        GL11.glPopMatrix();
    }

    public void renderEntity() {
    }

    public void renderFirstPerson() {
    }

    public void renderThirdPerson() {
    }

    public void renderInventory() {
    }

    public void renderInFrame() {
    }

    public void renderAfter(T item, float partialTicks, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw) {
    }

    public ResourceLocation getTextureLocation(T item) {
        return modelProvider.getTextureLocation(item);
    }
}
