/*
 * Formats a long as short text: values under 1000 stay as plain digits, and larger ones are
 * divided down, floored to one decimal place and given one of four suffixes. The static block
 * builds intConstants first, because initSuffixes takes both the size of its array and its indexes
 * from it. formatNumber picks the range with compareLongs and isNegative, scales the value, calls
 * floorToTenth and appends the matching suffix slot. The three decoding helpers only feed
 * initSuffixes.
 */
package ru.quateria.advancedlib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class NumberUtils {

    static {
        initIntConstants();
        initSuffixes();
    }

    private static String[] suffixes;
    private static int[] intConstants;

    /**
     * Fills the four suffix slots, one per range of formatNumber, using three different decoders.
     * decryptCipher and decryptDes return null on failure, and StringBuilder.append would then
     * write the text null.
     */
    private static void initSuffixes() {
        suffixes = new String[intConstants[4]];
        suffixes[intConstants[0]] =
                xorDecrypt("",
                        "");
        suffixes[intConstants[1]] =
                decryptCipher("",
                        "");
        suffixes[intConstants[2]] =
                xorDecrypt("",
                        "");
        suffixes[intConstants[3]] = decryptDes("", "");
    }

    /**
     * Each branch tests number < bound, so the first bound above the value wins, and negative
     * inputs fall into the first branch and print unchanged. Example: 1234567 fails the 1000 and
     * 1000000 tests and passes the 1000000000 test; it scales to 1.234567, floors to 1.2 and takes
     * the second suffix slot. 999999 gives 999.9 with the first slot, because flooring never
     * rounds a value up into the next range.
     */
    public static String formatNumber(long number) {
        String formatted;
        if (isNegative(compareLongs(number, 1000)))
            formatted = String.valueOf(number);
        else if (isNegative(compareLongs(number, 1000000)))
            formatted = String
                    .valueOf(new StringBuilder().append(floorToTenth(((double) number / 1000))).append(suffixes[intConstants[0]]));
        else if (isNegative(compareLongs(number, 1000000000)))
            formatted = String.valueOf(
                    new StringBuilder().append(floorToTenth(((double) number / 1000 / 1000))).append(suffixes[intConstants[1]])
            );
        else if (isNegative(compareLongs(number, 1000000000000L))) {
            formatted = String.valueOf(
                    new StringBuilder().append(floorToTenth(((double) number / 1e6 / 1000))).append(suffixes[intConstants[2]]));
            "".length();
            if (((0x8D ^ 0xB2 ^ (0x92 ^ 0xA1)) & (0x1E ^ 0x4A ^ (0xF5 ^ 0xAD) ^ -" ".length())) > " ".length()) return null;
        } else formatted =
                String.valueOf(new StringBuilder().append(floorToTenth((number / 1e9 / 1000))).append(suffixes[intConstants[3]]));
        return formatted;
    }

    /**
     * Three-way comparison returning -1, 0 or 1; paired with isNegative it amounts to left <
     * right.
     */
    private static int compareLongs(long left, long right) {
        return left < right ? -1 : (left == right ? 0 : 1);
    }

    private static boolean isNegative(int number) {
        return number < 0;
    }

    /**
     * Keeps one decimal by flooring toward negative infinity: 2.99 becomes 29.9, floors to 29.0
     * and returns 2.9. A whole result still prints with .0 when appended, as in 5.0 for 5000.
     */
    private static double floorToTenth(double number) {
        return Math.floor(number * 10) / 10;
    }

    /**
     * Hashes the password with the MessageDigest, keeps only the first intConstants[5] bytes as
     * the DES key, and decrypts the Base64 text with the provider's default DES mode and padding;
     * mode 2 from intConstants[2] is Cipher.DECRYPT_MODE. Any exception prints its stack trace and
     * yields null.
     */
    private static String decryptDes(String encryptedBase64, String password) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("");
            final byte[] paramIvSpec = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec c2SecretSpec = new SecretKeySpec(Arrays.copyOf(paramIvSpec, intConstants[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], c2SecretSpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptDes, except that the full digest becomes the key and the algorithm is
     * whatever the SecretKeySpec and Cipher.getInstance calls name.
     */
    private static String decryptCipher(String encryptedBase64, String password) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("");
            final byte[] paramIvSpec = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec c2SecretSpec = new SecretKeySpec(paramIvSpec, "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], c2SecretSpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input into a UTF-8 string, then XORs each character with the password
     * character at the same position modulo the password length. index advances in step with i, so
     * a 3-character password starts again from its first character at the fourth input character.
     * Unlike the other two decoders, a failure here throws instead of returning null.
     */
    private static String xorDecrypt(String encryptedBase64, String password) {
        encryptedBase64 = new String(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] charArray = password.toCharArray();
        int index =
                intConstants[0];
        final char[] charToDecode = encryptedBase64.toCharArray();
        final int n = charToDecode.length;
        for (int i = intConstants[0]; isLessThan(i, n); ++i) {
            final char currentChar = charToDecode[i];
            stringBuilder.append((char) (currentChar ^ charArray[index % charArray.length]));
            "".length();
            ++index;
            "".length();
            if ("   ".length() == "   ".length()) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isLessThan(final int i, final int n) {
        return i < n;
    }

    /**
     * Entries 1 to 3 are the lengths of one-, two- and three-space strings; entries 0, 4 and 5 are
     * the bitwise expressions exactly as written.
     */
    private static void initIntConstants() {
        intConstants = new int[6];
        intConstants[0] = (0x39 ^ 0x76) & ~(0xFA ^ 0xB5);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x91 ^ 0x9F ^ (0x71 ^ 0x7B);
        intConstants[5] = 0x5A ^ 0x6E ^ (0x73 ^ 0x4F);
    }
}
