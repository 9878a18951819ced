// Stand-in for Minecraft 1.7.10's container: keeps its slots and the players watching it; sends nothing itself.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();
    public int field_75152_c;
    protected List<ICrafting> field_75149_d = new ArrayList<>();

    // Adds the slot, numbering it by its place in the container.
    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    // A player starts watching the container.
    public void func_75132_a(ICrafting crafter) {
        // Unlike the game, a repeated listener is not rejected and gets no initial contents.
        field_75149_d.add(crafter);
    }

    public void func_75142_b() {
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public void func_75134_a(EntityPlayer player) {
    }

    public boolean func_94530_a(ItemStack stack, Slot slot) {
        return true;
    }

    public boolean func_94531_b(Slot slot) {
        return true;
    }

    // Whether the stack can go onto the slot's stack (counting its own size unless told not to).
    public static boolean func_94527_a(Slot slot, ItemStack stack, boolean ignoreSize) {
        if (slot == null || !slot.func_75216_d()) return true;
        ItemStack held = slot.func_75211_c();
        // The game also requires equal tags here.
        return stack != null && held.func_77973_b() == stack.func_77973_b()
                && held.func_77960_j() == stack.func_77960_j()
                && held.field_77994_a + (ignoreSize ? 0 : stack.field_77994_a) <= stack.func_77976_d();
    }

    // Sets the stack to its share of a drag over the slots (even split, one each, or all), on top of the slot's count.
    public static void func_94525_a(Set slots, int mode, ItemStack stack, int slotCount) {
        if (mode == 0) {
            stack.field_77994_a = stack.field_77994_a / Math.max(slots.size(), 1);
        } else if (mode == 1) {
            stack.field_77994_a = 1;
        }
        stack.field_77994_a += slotCount;
    }

    // Packs a drag stage and drag mode into one click button number.
    public static int func_94534_d(int stage, int mode) {
        return stage & 3 | (mode & 3) << 2;
    }
}
