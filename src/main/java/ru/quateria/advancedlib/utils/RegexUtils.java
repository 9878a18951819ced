/*
 * Removes colour codes from text and resolves language keys inside it, memoising each step in
 * Guava LoadingCaches of at most 1000 entries. The static block sets intConstants, then decodes
 * stringConstants, compiles COLORS_PATTERN and LANGUAGE_PATTERN from them and builds the three
 * caches; each step reads the arrays set before it. translate goes through TRANSLATE_REGEX_CACHE,
 * whose loader rewrites each LANGUAGE_PATTERN match by stripping its colours via stripColors and
 * looking it up in TRANSLATE_CACHE. add2Cache lets callers put their own values into
 * TRANSLATE_CACHE.
 */
package ru.quateria.advancedlib.utils;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.StatCollector;

public final class RegexUtils {

    public static final Pattern COLORS_PATTERN;
    public static final Pattern LANGUAGE_PATTERN;

    /**
     * Each cache is keyed by the whole input string; Guava rejects null keys, and getUnchecked
     * wraps loader exceptions in UncheckedExecutionException.
     */
    private static final LoadingCache<String, String> STRIP_COLORS_CACHE;
    private static final LoadingCache<String, String> TRANSLATE_CACHE;
    private static final LoadingCache<String, String> TRANSLATE_REGEX_CACHE;

    private static String[] stringConstants;
    private static int[] intConstants;

    static {
        initIntConstants();
        initStringConstants();
        // Slots 1 and 2 hold the pattern sources; slot intConstants[0] supplies the constructor's
        // message.
        COLORS_PATTERN = Pattern.compile(stringConstants[intConstants[1]]);
        LANGUAGE_PATTERN = Pattern.compile(stringConstants[intConstants[2]]);

        TRANSLATE_CACHE = CacheBuilder.newBuilder()
                .maximumSize(1000)
                .build(new CacheLoader<String, String>() {
                    @Override
                    public String load(String unformatted) {
                        // Guava cannot cache a null value, so a null result from
                        // StatCollector.func_74838_a makes getUnchecked throw
                        // InvalidCacheLoadException instead of returning null.
                        return StatCollector.func_74838_a(unformatted);
                    }
                });

        // This loader calls stripColors, whose cache is assigned further down this block; that
        // only works because loaders run on later lookups, not while the block is still executing.
        TRANSLATE_REGEX_CACHE = CacheBuilder.newBuilder()
                .maximumSize(1000)
                .build(new CacheLoader<String, String>() {
                    @Override
                    public String load(String unformatted) {
                        Matcher matcher = LANGUAGE_PATTERN.matcher(unformatted);
                        StringBuffer sb = new StringBuffer();

                        while (isNonZero(matcher.find() ? 1 : 0)) {
                            // groupIndex[0] is the length of one space, so capture group 1 is the
                            // key; its colours are removed first so that a coloured key still hits
                            // its TRANSLATE_CACHE entry.
                            String key = stripColors(matcher.group(groupIndex[0]));
                            String translated = TRANSLATE_CACHE.getUnchecked(key);
                            // An empty lookup falls back to the key itself, so unknown keys stay
                            // in the output instead of vanishing. quoteReplacement makes any $ or
                            // \ in the text literal rather than group syntax.
                            String replacement = isNonZero(translated.isEmpty() ? 1 : 0) ? key : translated;
                            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
                        }
                        // appendTail copies the text after the last match; with no match the input
                        // comes back unchanged.
                        matcher.appendTail(sb);
                        return sb.toString();
                    }

                    private static boolean isNonZero(int n) {
                        return n != 0;
                    }

                    private static int[] groupIndex;

                    static {
                        initGroupIndex();
                    }

                    private static void initGroupIndex() {
                        groupIndex = new int[1];
                        groupIndex[0] = " ".length();
                    }
                });

        // Replaces every COLORS_PATTERN match with one fixed string. This anonymous class sets up
        // its own intConstants, colorReplacements and helpers in its own static block, separate
        // from the outer members of the same name.
        STRIP_COLORS_CACHE = CacheBuilder.newBuilder()
                .maximumSize(1000)
                .build(new CacheLoader<String, String>() {
                    @Override
                    public String load(String unformatted) {
                        Matcher matcher = COLORS_PATTERN.matcher(unformatted);
                        StringBuffer sb = new StringBuffer();

                        while (isNonZero(matcher.find() ? 1 : 0)) {
                            // Unlike the translation loader, this passes the replacement without
                            // quoteReplacement, so any $ or \ in it would be read as group syntax.
                            matcher.appendReplacement(sb, colorReplacements[intConstants[0]]);
                        }
                        matcher.appendTail(sb);
                        return sb.toString();
                    }

                    private static boolean isNonZero(int n) {
                        return n != 0;
                    }

                    private static String[] colorReplacements;

                    static {
                        initIntConstants();
                        initColorReplacements();
                    }

                    private static void initColorReplacements() {
                        colorReplacements = new String[intConstants[1]];
                        colorReplacements[intConstants[0]] =
                                decryptCipherText("",
                                        "");
                    }

                    // Same routine as the outer decryptCipherText, but it reads this class's own
                    // intConstants[2], which is also 2, Cipher.DECRYPT_MODE.
                    private static String decryptCipherText(final String encryptedBase64, final String password) {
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

                    private static void initIntConstants() {
                        intConstants = new int[3];
                        intConstants[0] = ((0x4F ^ 0x5E) & ~(0xA2 ^ 0xB3));
                        intConstants[1] = " ".length();
                        intConstants[2] = "  ".length();
                    }

                    private static int[] intConstants;
                });
    }

    /**
     * Sets or overrides one entry in TRANSLATE_CACHE. Strings already cached in
     * TRANSLATE_REGEX_CACHE keep their old result, and the size limit can later evict the entry so
     * that StatCollector reloads it.
     */
    public static void add2Cache(String key, String value) {
        TRANSLATE_CACHE.put(key, value);
    }

    /**
     * Repeated calls with the same text reuse the cached result until the size limit evicts it.
     */
    public static String stripColors(String unformatted) {
        return STRIP_COLORS_CACHE.getUnchecked(unformatted);
    }

    public static String translate(String unformatted) {
        return TRANSLATE_REGEX_CACHE.getUnchecked(unformatted);
    }

    /**
     * Fills three slots, for intConstants indexes 0 to 2; it must run after initIntConstants
     * because the array size and the indexes both come from there.
     */
    private static void initStringConstants() {
        stringConstants = new String[intConstants[3]];
        stringConstants[intConstants[0]] =
                decryptCipherText("",
                        "");
        stringConstants[intConstants[1]] =
                decryptCipherText("",
                        "");
        stringConstants[intConstants[2]] =
                decryptCipherText("",
                        "");
    }

    /**
     * Hashes the password with the MessageDigest, uses the full digest as the key, and decrypts
     * the Base64 text with mode 2 (Cipher.DECRYPT_MODE). Any exception prints its stack trace and
     * returns null.
     */
    private static String decryptCipherText(final String encryptedBase64, final String password) {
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
     * Blocks creating instances of this static-only class, even through reflection, and takes its
     * message from stringConstants.
     */
    private RegexUtils() {
        throw new UnsupportedOperationException(stringConstants[intConstants[0]]);
    }

    /**
     * Entries 1 to 3 are string lengths 1, 2 and 3; entry 0 is the bitwise expression exactly as
     * written.
     */
    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] =
                ((0x73 ^ 0x1A ^ (0x7F ^ 0x75)) & (0x38 ^ 0x18 ^ (0xEC ^ 0xAF) ^ -" ".length()));
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
    }
}
