/*
 * Describes a registered item with a color, a texture and an effect flag; its setters return the
 * item so calls can be chained.
 */
package ru.quateria.advancedlib.registry;

import java.awt.Color;

import net.minecraft.item.Item;

public interface IAdvancedItem extends IContent {
    Item getItem();

    Color getColor();

    IAdvancedItem setLocalizedName(String localizedName);

    IAdvancedItem setColor(Color color);

    IAdvancedItem setTextureFolder(String textureFolder);

    String getTexture();

    IItemRegistry getItemRegistry();

    IAdvancedItem setEffect(boolean effect);
}
