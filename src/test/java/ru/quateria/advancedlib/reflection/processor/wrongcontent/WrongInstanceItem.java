package ru.quateria.advancedlib.reflection.processor.wrongcontent;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

import ru.quateria.advancedlib.reflection.annotation.RegisterInstance;
import ru.quateria.advancedlib.reflection.annotation.RegisterItem;

/** An item whose @RegisterInstance field can't hold it, for RegisterProcessorTest. */
@RegisterItem(name = "i6_wrong_item")
public class WrongInstanceItem extends Item {
    /**
     * The field is typed Block, which cannot hold a WrongInstanceItem because that class extends
     * Item.
     */
    @RegisterInstance
    public static Block INSTANCE;

    public WrongInstanceItem(String name) {
    }
}
