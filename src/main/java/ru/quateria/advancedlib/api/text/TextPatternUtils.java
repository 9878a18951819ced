package ru.quateria.advancedlib.api.text;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Generated;

public final class TextPatternUtils {

    private static int zero;
    private static String[] strings;
    private static int one;
    private static int two;

    static {
        TextPatternUtils.initConstants();
        TextPatternUtils.initStrings();
    }

    @Generated
    private TextPatternUtils() {
        throw new UnsupportedOperationException(TextPatternUtils.strings[TextPatternUtils.zero]);
    }

    // Keeps only the parts of the text matched by the pattern
    public static String deleteAllInverse(final String text, final Pattern pattern) {
        if (text == null) return null;
        final Matcher m = pattern.matcher(text);
        final StringBuilder stringBuilder = new StringBuilder();
        while (m.find()) {
            stringBuilder.append(text, m.start(), m.end());
        }
        return String.valueOf(stringBuilder);
    }

    public static String deleteAll(final String text, final Pattern pattern) {
        String s = null;
        if (text != null) {
            s = pattern.matcher(text).replaceAll(TextPatternUtils.strings[TextPatternUtils.one]);
        }
        return s;
    }

    private static void initConstants() {
        TextPatternUtils.zero = 0;
        TextPatternUtils.one = 1;
        TextPatternUtils.two = 2;
    }

    private static void initStrings() {
        TextPatternUtils.strings = new String[TextPatternUtils.two];
        TextPatternUtils.strings[TextPatternUtils.zero] = decryptAes("", "");
        TextPatternUtils.strings[TextPatternUtils.one] = decryptAes("", "");
    }

    // Decrypts a Base64 cipher text with a key derived from the digest of the given key string
    private static String decryptAes(String cipherText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(TextPatternUtils.two, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
