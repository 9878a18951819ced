// Stand-in for Minecraft 1.7.10's item class: keeps what is set; numbers items in creation order for NBT.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;

public class Item {
    private static final List<Item> ITEMS = new ArrayList<>();
    static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();

    public enum ToolMaterial { WOOD, STONE, IRON, EMERALD, GOLD }

    protected int maxStackSize = 64;
    private String unlocalizedName;
    private CreativeTabs creativeTab;
    private String textureName;

    /**
     * Each new item is numbered in creation order here, whereas the game takes ids from its item
     * registry.
     */
    public Item() {
        ITEMS.add(this);
    }

    public static Item func_150898_a(Block block) {
        return BLOCK_ITEMS.get(block);
    }

    public static int func_150891_b(Item item) {
        return ITEMS.indexOf(item);
    }

    public static Item func_150899_d(int id) {
        return id >= 0 && id < ITEMS.size() ? ITEMS.get(id) : null;
    }

    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.creativeTab = tab;
        return this;
    }

    public Item func_111206_d(String name) {
        this.textureName = name;
        return this;
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    public boolean hasCustomEntity(ItemStack stack) {
        return false;
    }

    public boolean func_77636_d(ItemStack stack) {
        return false;
    }

    /**
     * Always common here, whereas the game gives rare to an enchanted stack.
     */
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.common;
    }

    // Adds the item's own tooltip lines.
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
    }

    // The item's own font for its tooltip; null means the screen's.
    public FontRenderer getFontRenderer(ItemStack stack) {
        return null;
    }
}
