/*
 * Sends chat text to players and strips colour codes from strings. Overloads that take a player
 * name look the player up through PlayerUtils.getPlayer and skip the send when the lookup returns
 * null; the client-only overload sends to the player object held by the Minecraft client instance.
 * The static block must call initIntTable before initStringTable, and both before COLOR_PATTERN is
 * compiled, because the table sizes, slot indices and the regex source all come from intTable and
 * stringTable.
 */
package ru.quateria.advancedlib.utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;

import ru.quateria.advancedlib.client.utils.PlayerUtils;

public class ChatMessageUtils {

    /**
     * Two decoded strings: slot intTable[0] is the replacement text used by stripColors, and slot
     * intTable[2] is the source that COLOR_PATTERN compiles.
     */
    private static String[] stringTable;
    private static int[] intTable;
    @SideOnly(Side.CLIENT)
    public static void chatMessage(Object message) {
        chatMessage(Minecraft.func_71410_x().field_71439_g, message);
    }

    public static void chatMessage(String playerName, Object message) {
        EntityPlayerMP playerEntity = PlayerUtils.getPlayer(playerName);
        // Overload resolution sends this to the ICommandSender overload, because EntityPlayerMP is
        // an ICommandSender and no EntityPlayerMP-only overload exists.
        if ((isNotNull(playerEntity))) chatMessage(playerEntity, message);
    }

    public static void chatMessage(String playerName, EnumChatFormatting color, Object message) {
        EntityPlayerMP playerEntity = PlayerUtils.getPlayer(playerName);
        if ((isNotNull(playerEntity))) chatMessage(playerEntity, color, message);
    }

    public static void chatMessage(EntityPlayerMP player, EnumChatFormatting color, Object message){
        // Concatenating with "" turns any object, even null, into text, so a null message is shown
        // as "null".
        player.func_145747_a(new ChatComponentText(message + "").func_150255_a(((new ChatStyle()).func_150238_a(color))));
    }
    
    public static void chatMessage(ICommandSender sender, Object message) {

        sender.func_145747_a(new ChatComponentText(message + ""));

    }

    public static final Pattern COLOR_PATTERN;


    private static void initStringTable() {
        // The array length is intTable[1], which is 2, so initIntTable must already have run.
        stringTable = new String[intTable[1]];
        stringTable[intTable[0]] = decodeXor("", "");
        stringTable[intTable[2]] = decrypt("", "");
    }


    /**
     * Hashes the UTF-8 key bytes to form a Blowfish key and Base64-decodes the data. It then
     * decrypts in mode intTable[1] (2, which is Cipher.DECRYPT_MODE). Any exception is printed and
     * null is returned.
     */
    private static String decrypt(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intTable[1], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private static boolean isNotNull(Object obj) {
        return ((obj) != null);
    }

    private static void initIntTable() {
        // intTable[1] and intTable[2] are the lengths of literal strings, 2 and 1.
        intTable = new int[3];
        intTable[0] = (0x6C ^ 0x5F ^ (0x89 ^ 0x8D)) & ((0x45 ^ 0x77 ^ (0x49 ^ 0x4C) ^ -" ".length()));
        intTable[1] = "  ".length();
        intTable[2] = " ".length();
    }


    /**
     * Base64-decodes the data, then XORs each character with the key characters in turn, wrapping
     * around, starting at key index intTable[0]; for example, from index 0 with key "ab", data
     * characters are XORed with a, b, a, b.
     */
    private static String decodeXor(String data, String key) {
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
        COLOR_PATTERN = Pattern.compile(stringTable[intTable[2]]);
    }    public static List<Integer> findAllMatches(Pattern pattern, String text) {
        List<Integer> positions = new ArrayList<>();
        Matcher matcher = pattern.matcher(text);
        while (isNonZero(matcher.find() ? 1 : 0)) {
            positions.add(matcher.start());
        }
        return positions;
    }


    private static boolean isNonZero(int value) {
        return value != 0;
    }
    public static String stripColors(String text) {
        // Each match is treated as exactly 2 characters long, and `offset` grows by 2 after each
        // replacement. This shifts later positions back to match the already edited text. For
        // example, matches found at 0 and 4 are replaced at 0..2 and then at 2..4, both less the
        // starting offset intTable[0].
        List<Integer> positions = findAllMatches(COLOR_PATTERN, text);
        int offset = intTable[0];
        Iterator<Integer> iterator = positions.iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            int pos = iterator.next();
            StringBuilder sb = new StringBuilder(text);
            sb.replace(pos - offset, pos + intTable[1] - offset, stringTable[intTable[0]]);
            text = sb + "";
            offset += 2;
        }
        return text;
    }

}
