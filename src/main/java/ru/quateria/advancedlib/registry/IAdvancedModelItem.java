/*
 * Extends an advanced item with model settings; BaseItemRenderer uses getRenderedModel as a GL
 * display list id and getModelScale as a uniform scale, and the setters chain.
 */
package ru.quateria.advancedlib.registry;

import net.minecraftforge.client.IItemRenderer;

public interface IAdvancedModelItem extends IAdvancedItem {
    IAdvancedModelItem setItemRenderer(IItemRenderer itemRenderer);

    int getRenderedModel();

    void renderModel();

    IItemRenderer getItemRenderer();

    IAdvancedModelItem setModelName(String modelName);

    IAdvancedModelItem setModelFolder(String modelFolder);

    String getModelName();

    IAdvancedItem getAdvancedItem();

    IAdvancedModelItem setModelScale(float modelScale);

    float getModelScale();
}
