// Stand-in for Minecraft 1.7.10's sword: an item that keeps its tool material and stacks to one.
package net.minecraft.item;

public class ItemSword extends Item {
    private final Item.ToolMaterial material;

    public ItemSword(Item.ToolMaterial material) {
        this.material = material;
        // No durability is set here, unlike Minecraft's sword.
        this.maxStackSize = 1;
    }
}
