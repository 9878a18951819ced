/*
 * Picks one of three word forms for a count by its last one or two digits, and splits a name into
 * two halves made of whole pieces. Both methods take their numbers from a static int array and
 * their separators from a static string array. The static initializer fills the ints first and the
 * strings second, since building the strings reads the ints.
 */
package ru.quateria.advancedlib.client.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class NameUtils {
    private static int[] intConstants;
    /**
     * Slot 0 is the constructor message. Slot 1 is the split pattern. Slot 2 is the second part
     * returned when nothing splits. Slots 3 and 4 join the first and second halves.
     */
    private static String[] strings;

    // Picks a word form by the last digits of the number; 11-14 use the last form
    public static String getCorrectName(final int amount, final String singleName, final String doubleName, final String pluralName) {
        // Keeps the last two digits of the absolute value. A result of 0, or of 10 to 14, gives
        // the plural form. Otherwise the last digit decides: 1 gives the single form, 2 to 4 give
        // the double form, and 0 or 5 to 9 give the plural form. Examples: 21 → 1 → single, 112 →
        // 12 → plural, 23 → 3 → double, 25 → 5 → plural.
        int index = Math.abs(amount) % NameUtils.intConstants[1];
        if (isNonZero(index) && (!isGreaterOrEqual(index, NameUtils.intConstants[2]) || !isLessOrEqual(index, NameUtils.intConstants[3]))) {
            index %= NameUtils.intConstants[2];
            if (isLessOrEqual(index, NameUtils.intConstants[4]) && !isZero(index)) {
                if (isEqual(index, NameUtils.intConstants[5])) {
                    return singleName;
                }
                return doubleName;
            }
            else {
                return pluralName;
            }
        }
        else {
            return pluralName;
        }
    }

    /**
     * Splits the name with strings[1] as a String.split regex. One piece or none returns the whole
     * name paired with strings[2]. Otherwise the first half takes length / 2 pieces and the second
     * half the rest, so 5 pieces become 2 and 3. Each half is joined with its own separator.
     */
    public static AdvancedPair<String, String> splitItemName(final String name) {
        final String[] split = name.split(NameUtils.strings[NameUtils.intConstants[5]]);
        if (isLessOrEqual(split.length, NameUtils.intConstants[5])) {
            return new AdvancedPair<String, String>(name, NameUtils.strings[NameUtils.intConstants[6]]);
        }
        final int length = split.length;
        final String[] first = Arrays.copyOfRange(split, NameUtils.intConstants[0], length / NameUtils.intConstants[6]);
        final String[] second = Arrays.copyOfRange(split, length / NameUtils.intConstants[6], length);
        return new AdvancedPair<String, String>(String.join(NameUtils.strings[NameUtils.intConstants[7]], first), String.join(NameUtils.strings[NameUtils.intConstants[4]], second));
    }

    private NameUtils() {
        throw new UnsupportedOperationException(NameUtils.strings[NameUtils.intConstants[0]]);
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Works like the DES decoder beside it: the first 8 bytes of the key's digest form the key,
     * the input is Base64-decoded and decrypted in mode 2, and null is returned after any
     * exception.
     */
    private static String decryptDes(final String toDecrypt, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), NameUtils.intConstants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(NameUtils.intConstants[6], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(toDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input to a UTF-8 string, then XORs each character with the key character
     * at the same position modulo the key length.
     */
    private static String decodeXor(final String input, final String key) {
        String output = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int j = NameUtils.intConstants[0];
        for (final char c : output.toCharArray()) {
            // The index wraps around the key: with a key of length 3, the characters are XORed
            // with key positions 0, 1, 2, 0, 1, and so on.
            sb.append((char)(c ^ keyChars[j % keyChars.length]));
            "".length();
            ++j;
            "".length();
            if (-" ".length() != -" ".length()) {
                return null;
            }
        }
        output = String.valueOf(sb);
        return output;
    }

    private static boolean isLessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    private static void initIntConstants() {
        (NameUtils.intConstants = new int[10])[0] = 0;
        NameUtils.intConstants[1] = 100;
        NameUtils.intConstants[2] = 10;
        NameUtils.intConstants[3] = 14;
        NameUtils.intConstants[4] = 4;
        NameUtils.intConstants[5] = 1;
        NameUtils.intConstants[6] = 2; // also Cipher.DECRYPT_MODE
        NameUtils.intConstants[7] = 3;
        NameUtils.intConstants[8] = 5; // string count
        NameUtils.intConstants[9] = 8; // DES key length
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static void initDecodedStrings() {
        (NameUtils.strings = new String[NameUtils.intConstants[8]])[NameUtils.intConstants[0]] = decodeXor("", "");
        NameUtils.strings[NameUtils.intConstants[5]] = decryptDes("", "");
        NameUtils.strings[NameUtils.intConstants[6]] = decryptDes("", "");
        NameUtils.strings[NameUtils.intConstants[7]] = decodeXor("", "");
        NameUtils.strings[NameUtils.intConstants[4]] = decodeXor("", "");
    }

    static {
        initIntConstants();
        initDecodedStrings();
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
}
