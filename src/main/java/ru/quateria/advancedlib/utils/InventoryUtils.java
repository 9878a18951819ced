/*
 * Gives an item stack to a player by adding it to their inventory. When that add returns false, it
 * spawns the stack as an item entity at the player's position. The class cannot be instantiated,
 * because its constructor throws with a message taken from stringTable. The static block must
 * build intTable before stringTable.
 */
package ru.quateria.advancedlib.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public final class InventoryUtils {

    public static void giveItem(EntityPlayer player, ItemStack stack) {
        // A null player makes the call do nothing; otherwise a false result from the inventory add
        // makes the stack drop.
        if (isNotNull(player) && isZero(player.field_71071_by.func_70441_a(stack) ? 1 : 0)) {
            player.func_130014_f_().func_72838_d(new EntityItem(player.func_130014_f_(), player.field_70165_t, player.field_70163_u, player.field_70161_v, stack));
        }
    }


    private static boolean isZero(int value) {
        return value == 0;
    }


    private static boolean isNotNull(Object obj) {
        return ((obj) != null);
    }


    private InventoryUtils() {
        // Throws on every call, so this utility class never has an instance.
        throw new UnsupportedOperationException(stringTable[intTable[0]]);
    }


    private static String[] stringTable;
    private static int[] intTable;


    /**
     * Base64-decodes the data, then XORs each character with the key characters cyclically,
     * starting at key index intTable[0].
     */
    private static String decodeString(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] keyOfChars = key.toCharArray();
        int keyChar = intTable[0];
        for (char dataOfChar : data.toCharArray()) result.append((char) ((int) dataOfChar ^ (int) keyOfChars[(keyChar++) % keyOfChars.length]));
        return String.valueOf(result);
    }

    static {
        initIntTable();
        initStringTable();
    }

    private static void initStringTable() {
        stringTable = new String[intTable[1]];
        stringTable[intTable[0]] = decodeString("", "");
    }

    private static void initIntTable() {
        intTable = new int[2];
        intTable[0] = (0x49 ^ 0x67 ^ (0xD1 ^ 0xB3)) & ((114 + 109 - 180 + 188 ^ 100 + 33 - 16 + 54 ^ -" ".length()));
        // With intTable[1] set to 1, stringTable has a single slot, which the constructor message
        // uses.
        intTable[1] = " ".length();
    }
}
