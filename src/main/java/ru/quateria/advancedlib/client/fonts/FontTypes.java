/*
 * Builds four preset fonts at size 30 with the default location id, taking their names from
 * encoded strings when the class loads. Three names go through decodeXor and one through decrypt,
 * which yields null on failure.
 */
package ru.quateria.advancedlib.client.fonts;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FontTypes {

    public static CustomFont minecraftFive = new CustomFont(decodeXor("",""), 30);
    public static CustomFont minecraftRus = new CustomFont(decodeXor("",""), 30);
    public static CustomFont minecraftSeven = new CustomFont(decodeXor("",""), 30);
    public static CustomFont minecraftTen = new CustomFont(decrypt("",""), 30);

    // Base64-decodes the data and XORs each char with the repeating key
    private static String decodeXor(String data, String key) {
        // Invalid Base64 throws here uncaught, which would fail this class's initialization.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            // The key repeats by index: with key "ab", data chars 0, 1, 2 are XORed with a, b, a;
            // an empty key makes the modulo throw ArithmeticException.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    // Decrypts a Base64 string with a key made from the digest of the password; null on failure
    private static String decrypt(String data, String password) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Errors are printed and the font name becomes null instead of failing class loading.
            e.printStackTrace();
            return null;
        }
    }

}
