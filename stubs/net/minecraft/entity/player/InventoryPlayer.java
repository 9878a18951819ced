// Stand-in for Minecraft 1.7.10's player inventory: 36 main slots (0-8 the hotbar), the selected slot and the stack on the mouse.
package net.minecraft.entity.player;

import java.util.Objects;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack mouseStack;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
    }

    public ItemStack func_70445_o() {
        return mouseStack;
    }

    // Fills matching stacks, then empty slots; true when the whole stack went in, else what is left stays in it.
    public boolean func_70441_a(ItemStack stack) {
        // Damaged stacks get no special case here, while the game puts a damaged stack whole into
        // the first empty slot.
        if (stack == null || stack.field_77994_a <= 0) return false;
        int limit = Math.min(stack.func_77976_d(), func_70297_j_());
        for (ItemStack held : field_70462_a) {
            if (held != null && held.func_77973_b() == stack.func_77973_b() && held.func_77960_j() == stack.func_77960_j()
                    && Objects.equals(held.func_77978_p(), stack.func_77978_p())) {
                int moved = Math.min(limit - held.field_77994_a, stack.field_77994_a);
                if (moved > 0) {
                    held.field_77994_a += moved;
                    stack.field_77994_a -= moved;
                }
            }
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (field_70462_a[i] == null) {
                field_70462_a[i] = stack.func_77979_a(limit);
            }
        }
        return stack.field_77994_a == 0;
    }

    @Override
    public int func_70302_i_() {
        // Counts only the 36 main slots, while the game's inventory also counts its 4 armour
        // slots, 40 in all.
        return field_70462_a.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return field_70462_a[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack held = field_70462_a[slot];
        if (held == null) return null;
        ItemStack taken = held.func_77979_a(amount);
        if (held.field_77994_a == 0) field_70462_a[slot] = null;
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack held = field_70462_a[slot];
        field_70462_a[slot] = null;
        return held;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        field_70462_a[slot] = stack;
    }

    @Override
    public String func_145825_b() {
        return "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Always true here; the game refuses when the owner is dead or the player is more than 8
        // blocks away.
        return true;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
