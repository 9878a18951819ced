/*
 * Implements a tile entity holding an array of item stacks, which it saves to and restores from
 * NBT and pushes as an update packet to nearby server players. The write method's NBT output is
 * reused by func_145844_m, and onDataPacket feeds a received packet's compound back into the read
 * method, replacing the local inventory. A static initializer fills an int table and then a string
 * table. The rest of the class indexes these for sizes, limits, NBT keys and flags, so both must
 * be ready before any instance exists. Open and close calls adjust a per-tile user count that is
 * reported to the world.
 */
package ru.quateria.advancedlib.handlers.tile;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class AdvancedTile extends TileEntity implements ISidedInventory {
    /**
     * NBT key table built once by initStrings, indexed only through entries of constants.
     */
    private static String[] strings;
    /**
     * Shared int table indexed everywhere in place of literals; filled by initConstants before
     * initStrings reads it.
     */
    private static int[] constants;
    /**
     * Fixed at construction and returned by func_70302_i_, so it sizes the array the read method
     * rebuilds.
     */
    private final int slotCount;
    /**
     * Running sum of the +1 and -1 steps sent by the open and close methods, reported to the world
     * after each change.
     */
    private int playersUsing;
    /**
     * Sized by constants[0] when the tile is built, not by slotCount; the read method later
     * replaces it with an array of slotCount entries.
     */
    public ItemStack[] inventory = new ItemStack[constants[0]];

    static {
        // Order matters: initStrings and both decoders index constants, so the int table has to
        // exist first.
        initConstants();
        initStrings();
    }

    public AdvancedTile(int slotCount) {
        this.slotCount = slotCount;
    }

    // Numeric constants used throughout the class, written as obscured expressions.
    private static void initConstants() {
        int[] constants = new int[11];
        constants[0] = -(~0x4320 & 0x6F29) & (~0x4010 & 0x6FFF);
        constants[1] = (0x28 ^ 0x11 ^ (0x9D ^ 0x85)) & (0xF5 ^ 0xA5 ^ (0x11 ^ 0x60) ^ -" ".length());
        constants[2] = " ".length();
        constants[3] = 0xDD ^ 0xBD ^ (0xAD ^ 0xC7);
        constants[4] = "  ".length();
        constants[5] = (0x50 ^ 0x5F) + (0xB1 ^ 0x80) - -(0xEC ^ 0xB5) + (0x75 ^ 0x13);
        constants[6] = 0x3C ^ 0x7C;
        constants[7] = -" ".length();
        constants[8] = "   ".length();
        constants[9] = 0x53 ^ 0x57;
        constants[10] = 0x90 ^ 0x98;
        AdvancedTile.constants = constants;
    }

    /**
     * These wrappers only restate a single comparison, so each call site reads as a test on -1, 0
     * or 1 results or on flags.
     */
    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean greaterThan(int value, int other) {
        return value > other;
    }

    private static boolean equal(int value, int other) {
        return value == other;
    }

    /**
     * Math.hypot gives the straight-line distance between the two points without intermediate
     * overflow; the result is narrowed to float.
     */
    public static float pointDistancePlane(double x1, double y1, double x2, double y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    private static boolean notNull(Object o) {
        return o != null;
    }

    /**
     * Returns -1, 0 or 1; a NaN on either side fails both tests and yields 1.
     */
    private static int compare(float f, float f1) {
        return f < f1 ? -1 : (f == f1 ? 0 : 1);
    }

    private static int compareDistance(double a, double b) {
        if (a < b) {
            return -1;
        } else {
            if (a == b) {
                return 0;
            }
            return 1;
        }
    }

    /**
     * The tests run in the opposite order to compareDistance, so a NaN argument yields -1 here
     * instead of 1.
     */
    private static int compareRange(double a, double b) {
        if (a > b) {
            return 1;
        } else {
            if (a == b) {
                return 0;
            }
            return -1;
        }
    }

    private static int compareDistanceSq(double a, double b) {
        if (a < b) {
            return -1;
        } else {
            if (a == b) {
                return 0;
            }
            return 1;
        }
    }

    private static boolean same(Object o, Object o1) {
        return o == o1;
    }

    private static boolean lessThan(int n, int c) {
        return n < c;
    }

    private static boolean lessOrEqual(int n, int n1) {
        return n <= n1;
    }

    /**
     * Uses a default range of 10.0.
     */
    public boolean isValidDistanceTo(Entity entity) {
        return this.isValidDistanceTo(entity, 10.0);
    }

    /**
     * All five checks must pass: entity present, func_70089_S true, range above zero, dimension
     * check true, and func_70011_f at the tile's block corner no greater than range. A NaN range
     * fails the third check because compareRange returns -1.
     */
    public boolean isValidDistanceTo(Entity entity, double range) {
        return notNull(entity) && isNonZero(entity.func_70089_S() ? 1 : 0) && isPositive(compareRange(range, 0.0)) &&
               isNonZero(this.isValidDimension(entity) ? 1 : 0) &&
               isNotPositive(compareDistance(entity.func_70011_f(this.field_145851_c, this.field_145848_d,
                                                                  this.field_145849_e), range));
    }

    /**
     * Compares the same int field reached through this tile's world and the entity's world, then
     * returns bit 0 of constants[2] on a match and bit 0 of constants[1] otherwise.
     */
    public boolean isValidDimension(Entity entity) {
        return equal(this.func_145831_w().field_73011_w.field_76574_g,
                     entity.field_70170_p.field_73011_w.field_76574_g) ?
            (constants[2] & 1) != 0 : (constants[1] & 1) != 0;
    }

    /**
     * Does nothing when no tile entity is found at the given position.
     */
    public static void dispatchTEToNearbyPlayers(World w, int x, int y, int z) {
        TileEntity te = w.func_147438_o(x, y, z);
        if (notNull(te)) {
            dispatchTEToNearbyPlayers(te);
        }
    }

    /**
     * Only EntityPlayerMP entries in the world's player list are considered; other objects in the
     * list are skipped.
     */
    public static void dispatchTEToNearbyPlayers(TileEntity te) {
        World w = te.func_145831_w();
        List players = w.field_73010_i;
        Iterator iterator = players.iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            Object o = iterator.next();
            boolean isPlayer = isNonZero(o instanceof EntityPlayerMP ? 1 : 0);
            if (isPlayer) {
                EntityPlayerMP player = (EntityPlayerMP) o;
                // Distance is measured in the x–z plane only, to the block's centre, so height is
                // ignored. For example, a tile at x=0, z=0 and a player at x=64.5, z=0.5 are
                // exactly 64 apart.
                float distance = pointDistancePlane(player.field_70165_t, player.field_70161_v, te.field_145851_c + 0.5,
                                                    te.field_145849_e + 0.5);
                // Strictly below 64, so the player at exactly 64 gets no packet; a NaN distance
                // also sends nothing, because compare returns 1.
                if (isNegative(compare(distance, 64.0f))) {
                    player.field_71135_a.func_147359_a(te.func_145844_m());
                }
            }
        }
    }

    /**
     * Rebuilds the inventory from the saved tag list; slots without an entry end up null because
     * the array is freshly allocated.
     */
    @Override
    public void func_145839_a(NBTTagCompound comp) {
        super.func_145839_a(comp);
        NBTTagList tagList = comp.func_150295_c(strings[constants[2]], constants[3]);
        this.inventory = new ItemStack[this.func_70302_i_()];
        int n = constants[1];
        while (lessThan(n, tagList.func_74745_c())) {
            NBTTagCompound t = tagList.func_150305_b(n);
            // The saved byte is masked with constants[5] before use as an index.
            int slot = t.func_74771_c(strings[constants[4]]) & constants[5];
            // Entries whose index falls outside the new array are skipped instead of throwing.
            if (isNonNegative(slot) && lessThan(slot, this.inventory.length)) {
                this.inventory[slot] = ItemStack.func_77949_a(t);
            }
            ++n;
        }
    }

    /**
     * Saves one compound per non-null stack, tagging each with its array index as a byte.
     */
    @Override
    public void func_145841_b(NBTTagCompound comp) {
        super.func_145841_b(comp);
        NBTTagList tagList = new NBTTagList();
        // Counts every slot so that the stored index is the stack's slot
        AtomicInteger slotIndex = new AtomicInteger(constants[1]);
        // An AtomicInteger holds the counter because a lambda cannot reassign a captured local
        // int.
        Arrays.stream(this.inventory).forEach(itemStack -> {
            if (itemStack != null) {
                NBTTagCompound t = new NBTTagCompound();
                t.func_74774_a(strings[constants[8]], (byte) slotIndex.get());
                itemStack.func_77955_b(t);
                tagList.func_74742_a(t);
            }
            // Advances even for null slots, so the stored index stays tied to the array position.
            slotIndex.incrementAndGet();
        });
        // The list key here is strings[constants[1]], while the read method looks up
        // strings[constants[2]].
        comp.func_74782_a(strings[constants[1]], tagList);
    }

    @Override
    public int func_70302_i_() {
        return this.slotCount;
    }

    public ItemStack func_70301_a(int slot) {
        return this.inventory[slot];
    }

    /**
     * With 10 items in the slot, asking for 4 splits off and returns 4 and leaves 6; asking for 10
     * or more removes and returns the whole stack. An empty slot returns null without calling
     * func_70296_d.
     */
    public ItemStack func_70298_a(int slot, int amount) {
        if (notNull(this.inventory[slot])) {
            if (lessOrEqual(this.inventory[slot].field_77994_a, amount)) {
                ItemStack itemStack = this.inventory[slot];
                this.inventory[slot] = null;
                this.func_70296_d();
                return itemStack;
            } else {
                ItemStack itemStack2 = this.inventory[slot].func_77979_a(amount);
                // Clears the slot if the split leaves a zero-size stack behind.
                if (isZero(this.inventory[slot].field_77994_a)) {
                    this.inventory[slot] = null;
                }
                this.func_70296_d();
                return itemStack2;
            }
        } else {
            return null;
        }
    }

    /**
     * Empties the slot and hands back its stack without calling func_70296_d.
     */
    public ItemStack func_70304_b(int slot) {
        if (notNull(this.inventory[slot])) {
            ItemStack itemStack = this.inventory[slot];
            this.inventory[slot] = null;
            return itemStack;
        } else {
            return null;
        }
    }

    /**
     * Stores the caller's own stack object, so the size clamp below also changes the caller's
     * stack.
     */
    public void func_70299_a(int slot, ItemStack stack) {
        this.inventory[slot] = stack;
        if (notNull(stack)) {
            // Sizes above func_70297_j_ are cut down to that limit.
            boolean tooLarge = greaterThan(stack.field_77994_a, this.func_70297_j_());
            if (tooLarge) {
                stack.field_77994_a = this.func_70297_j_();
            }
        }
        // Called even when the slot is set to null.
        this.func_70296_d();
    }

    public String func_145825_b() {
        return null;
    }

    public boolean func_145818_k_() {
        return constants[1] != 0;
    }

    /**
     * Replaces local state with whatever the sender wrote through func_145844_m.
     */
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        this.func_145839_a(packet.func_148857_g());
    }

    /**
     * Packs the full saved NBT with the block position and constants[4] into an update packet;
     * dispatchTEToNearbyPlayers sends this packet.
     */
    @Override
    public Packet func_145844_m() {
        NBTTagCompound comp = new NBTTagCompound();
        this.func_145841_b(comp);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e,
                                             constants[4], comp);
    }

    /**
     * Adds constants[2], which is 1, to the user count.
     */
    public void func_70295_k_() {
        this.triggerPlayerUsageChange(constants[2]);
    }

    /**
     * Adds constants[7], which is -1, to the user count.
     */
    public void func_70305_f() {
        this.triggerPlayerUsageChange(constants[7]);
    }

    public boolean func_94041_b(int slot, ItemStack itemStack) {
        return constants[2] != 0;
    }

    /**
     * Returns a fresh all-zero array whose length is constants[1].
     */
    public int[] func_94128_d(int side) {
        return new int[constants[1]];
    }

    public boolean func_102007_a(int slot, ItemStack itemStack, int side) {
        return constants[1] != 0;
    }

    public boolean func_102008_b(int slot, ItemStack itemStack, int side) {
        return constants[1] != 0;
    }

    @Override
    public int func_70297_j_() {
        return constants[6];
    }

    /**
     * Needs the world's tile at this position to be this exact object, and func_70092_e to the
     * block centre to be no more than 64.0.
     */
    public boolean func_70300_a(EntityPlayer player) {
        return same(this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e),
                    this) &&
               isNotPositive(compareDistanceSq(player.func_70092_e(this.field_145851_c + 0.5,
                                                                   this.field_145848_d + 0.5,
                                                                   this.field_145849_e + 0.5), 64.0));
    }

    /**
     * With no world set, the count is left unchanged and nothing is reported.
     */
    private void triggerPlayerUsageChange(int value) {
        boolean hasWorld = notNull(this.field_145850_b);
        if (hasWorld) {
            // The new total is passed as the last argument to func_147452_c, together with
            // func_145838_q and constants[2].
            this.playersUsing += value;

            this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e,
                                              this.func_145838_q(), constants[2], this.playersUsing);
        }
    }

    /**
     * The array length comes from constants[9], and four slots are filled: two by decryptDes and
     * two by Decoder.
     */
    private static void initStrings() {
        String[] strings = new String[constants[9]];
        strings[constants[1]] = decryptDes("", "");
        strings[constants[2]] = Decoder("", "");
        strings[constants[4]] = decryptDes("", "");
        strings[constants[8]] = Decoder("", "");
        AdvancedTile.strings = strings;
    }

    // Decrypts a Base64 DES payload with a key derived from the hashed key string.
    private static String decryptDes(String source, String key) {
        try {
            byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
            byte[] hash = MessageDigest.getInstance("").digest(bytes);
            // Arrays.copyOf trims the digest to constants[10] bytes, or pads it with zero bytes if
            // it is shorter.
            byte[] copyOf = Arrays.copyOf(hash, constants[10]);
            SecretKeySpec secretKeySpec = new SecretKeySpec(copyOf, "DES");
            Cipher instance = Cipher.getInstance("DES");
            // constants[4] is 2, which matches Cipher.DECRYPT_MODE.
            instance.init(constants[4], secretKeySpec);
            byte[] encoded = source.getBytes(StandardCharsets.UTF_8);
            byte[] decode = Base64.getDecoder().decode(encoded);
            byte[] doFinal = instance.doFinal(decode);
            return new String(doFinal, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes Base64, then XORs each character with the repeating key.
    private static String Decoder(String source, String key) {

        // The input is Base64 text, which is decoded to bytes and read back as UTF-8 before the
        // XOR step.
        source = new String(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] charArray = key.toCharArray();
        int keyIndex = constants[1];
        char[] charArray2 = source.toCharArray();
        int length = charArray2.length;
        int i = constants[1];
        while (lessThan(i, length)) {
            // The key repeats: with key "xy", the first three characters are XORed with x, y and
            // x.
            stringBuilder.append((char) (charArray2[i] ^ charArray[keyIndex % charArray.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(stringBuilder);
    }
}
