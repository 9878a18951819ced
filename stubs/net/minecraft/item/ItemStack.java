// Stand-in for Minecraft 1.7.10's item stack: an item, a count, a damage value and an optional tag.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;

public final class ItemStack {
    public int field_77994_a;
    private final Item item;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public static ItemStack func_77949_a(NBTTagCompound comp) {
        Item item = Item.func_150899_d(comp.func_74762_e("id"));
        if (item == null) return null;
        ItemStack stack = new ItemStack(item, comp.func_74771_c("Count"), comp.func_74762_e("Damage"));
        stack.tag = (NBTTagCompound) comp.func_74781_a("tag");
        return stack;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound comp) {
        // Id and damage are written as ints here, whereas the game writes both as shorts.
        comp.func_74768_a("id", Item.func_150891_b(item));
        comp.func_74774_a("Count", (byte) field_77994_a);
        comp.func_74768_a("Damage", damage);
        if (tag != null) comp.func_74782_a("tag", tag);
        return comp;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return damage;
    }

    public int func_77976_d() {
        return item.func_77639_j();
    }

    // Takes up to the amount off this stack into a new one.
    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, field_77994_a);
        ItemStack split = new ItemStack(item, taken, damage);
        // The tag is shared with the split stack here, whereas the game gives it a copy.
        split.tag = tag;
        field_77994_a -= taken;
        return split;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, damage);
        copy.tag = tag;
        return copy;
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public EnumRarity func_77953_t() {
        return item.func_77613_e(this);
    }

    public String func_82833_r() {
        // Any custom name in the stack's tag is ignored here, whereas the game shows that name
        // first.
        return StatCollector.func_74838_a(item.func_77658_a() + ".name");
    }

    // Tooltip lines: the name, then the item's own lines.
    public List func_82840_a(EntityPlayer player, boolean advanced) {
        // The game also adds enchantment and modifier lines, plus the id and damage when advanced.
        List<String> lines = new ArrayList<>();
        lines.add(func_82833_r());
        item.func_77624_a(this, player, lines, advanced);
        return lines;
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + item.func_77658_a() + "@" + damage;
    }
}
