package ru.quateria.advancedlib.client.gui.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.AccessLevel;
import lombok.Generated;
import lombok.RequiredArgsConstructor;

import ru.quateria.advancedlib.client.fonts.CustomFont;
import ru.quateria.advancedlib.client.fonts.CustomFontRenderer;

public final class FontUtils {

    private static final String INSTANTIATION_ERROR = decrypt(
            "Hwl1aNXnKiPrTrgW8wGKwBfd3mj+wmmJuEpJlpjkdtx8ua+/VSUtq2sHxJMJ8dxTGC0IBNCRFuE=", "oJCkk");

    private static final Cache<String> trimCache = Cache.of(500);

    @Generated
    private FontUtils() {
        throw new UnsupportedOperationException(INSTANTIATION_ERROR);
    }

    public static String trimStringToWidth(CustomFont fontRenderer, float fontSize, String text, float maxWidth, boolean flip) {
        return trimCache.process(genHashCode(fontRenderer, fontSize, text, maxWidth, flip), () -> {
            StringBuilder stringbuilder = new StringBuilder();

            int start = flip ? text.length() - 1 : 0;
            int step = flip ? -1 : 1;
            int index = start;
            while (index >= 0 && index < text.length()) {
                String ch = String.valueOf(text.charAt(index));
                float width = CustomFontRenderer.getStringWidthNoColor(fontRenderer, stringbuilder + ch, fontSize);
                if (width > maxWidth) {
                    break;
                }
                if (flip) {
                    stringbuilder.insert(0, ch);
                } else {
                    stringbuilder.append(ch);
                }

                index += step;
            }

            return String.valueOf(stringbuilder);
        });
    }

    public static String trimStringToWidth(CustomFont fontRenderer, float fontSize, String text, float maxWidth) {
        return trimStringToWidth(fontRenderer, fontSize, text, maxWidth, false);
    }

    private static int compareFloats(float o1, float o2) {
        return o1 > o2 ? 1 : o1 == o2 ? 0 : -1;
    }

    private static String decrypt(String message, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] keyBytes = Arrays.copyOf(digestOfPassword, 8);

            SecretKeySpec key1 = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key1);

            byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)));

            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static int genHashCode(CustomFont fontRenderer, float fontSize, String text, float maxWidth, boolean flip) {
        int i = fontRenderer != null ? fontRenderer.hashCode() : 0;
        i = 31 * i + (compareFloats(fontSize, 0.0f) != 0 ? Float.floatToIntBits(fontSize) : 0);
        i = 31 * i + (text != null ? text.hashCode() : 0);
        i = 31 * i + (compareFloats(maxWidth, 0.0f) != 0 ? Float.floatToIntBits(maxWidth) : 0);
        i = 31 * i + (flip ? 1 : 0);
        return i;
    }

    @RequiredArgsConstructor(access = AccessLevel.PRIVATE, staticName = "of")
    private static class Cache<T> {

        private final Map<Integer, T> cache = new HashMap<>();
        private final List<Integer> keys = new ArrayList<>();
        private final int maxSize;

        public T get(int hash) {
            return cache.get(hash);
        }

        public T process(int hash, Supplier<T> calculate) {
            T cached = get(hash);
            if (cached != null) {
                return cached;
            }

            return push(hash, calculate.get());
        }

        public T push(int hash, T val) {
            checkSize();
            keys.add(hash);
            cache.put(hash, val);
            return val;
        }

        // evicts the oldest entry once the size limit is exceeded
        public void checkSize() {
            if (keys.size() > maxSize) {
                cache.remove(keys.remove(0));
            }
        }

    }

}
