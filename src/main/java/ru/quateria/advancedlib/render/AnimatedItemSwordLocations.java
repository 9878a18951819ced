/*
 * Tells GeckoLib where an AnimatedItemSword's model, animation and texture live by calling get()
 * on the item's model and animation fields and asking the item for its texture.
 */
package ru.quateria.advancedlib.render;

import net.minecraft.util.ResourceLocation;

import ru.quateria.advancedlib.item.AnimatedItemSword;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AnimatedItemSwordLocations extends AnimatedGeoModel<AnimatedItemSword> {
    public AnimatedItemSwordLocations() {
    }

    @Override
    public ResourceLocation getModelLocation(AnimatedItemSword item) {
        return item.model.get();
    }

    @Override
    public ResourceLocation getAnimationFileLocation(AnimatedItemSword item) {
        return item.animation.get();
    }

    @Override
    public ResourceLocation getTextureLocation(AnimatedItemSword item) {
        // Passes a null stack, so the texture cannot depend on a stack here.
        return item.getTextureLocation(null);
    }
}
