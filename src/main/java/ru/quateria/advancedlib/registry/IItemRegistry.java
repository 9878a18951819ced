/*
 * Registry that holds advanced items and looks up a Minecraft Item by name.
 */
package ru.quateria.advancedlib.registry;

import java.util.List;

import net.minecraft.item.Item;

public interface IItemRegistry extends IRegistry {
    List<IAdvancedItem> getItems();

    Item getItem(String name);

    void addItem(IAdvancedItem item);
}
