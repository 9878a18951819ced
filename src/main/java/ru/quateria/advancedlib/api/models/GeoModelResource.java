/*
 * Holds the model, animation and texture locations for one model directory of a mod. The location
 * names come from the static NAMES table, which the static initializer fills through three string
 * decoders before any constructor can run. The constructors differ in two ways: whether they build
 * one texture or a counted list of numbered textures, and whether the animation is a real location
 * or a GeoLocationEmpty. Each static of method forwards to its matching constructor.
 */
package ru.quateria.advancedlib.api.models;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GeoModelResource {
    public final IGeoLocation model;
    public final IGeoLocation animation;
    public final IGeoLocation[] textures;

    // Resource names, decoded once when the class is loaded
    private static final String[] NAMES;

    /**
     * Hashes the key with MessageDigest, uses the digest as the secret key and decrypts the
     * Base64-decoded data as UTF-8 text; any exception is printed and yields null.
     */
    private static String decrypt(String data, String key)
    {
        try
        {
            final SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    static {
        // Slots 0 to 2 feed the counted-texture constructor (model, animation, texture prefix),
        // and slots 3 to 5 feed the single-texture one, so this order must match those reads.
        NAMES = new String[6];
        NAMES[0] = decrypt("", "");
        NAMES[1] = decryptDes("", "");
        NAMES[2] = decrypt("", "");
        NAMES[3] = decryptDes("", "");
        NAMES[4] = decryptXor("", "");
        NAMES[5] = decryptDes("", "");
    }
    /**
     * Delegates with the animation on, so it reads NAMES[3] to NAMES[5].
     */
    public GeoModelResource(final String dir, final String modId) {
        this(dir, true, modId);
    }
    /**
     * textureCount sets the array length, so zero gives an empty texture array and a negative
     * count throws on array creation.
     */
    public GeoModelResource(final String dir, final int textureCount, final boolean hasAnimation, final String modId) {
        model = GeoLocation.of(GeoLocation.TypeGeoLocation.MODEL).set(modId, dir, NAMES[0]);
        // Without animation, the field holds a GeoLocationEmpty rather than null.
        animation = (hasAnimation ? GeoLocation.of(GeoLocation.TypeGeoLocation.ANIMATION).set(modId, dir, NAMES[1]) : GeoLocationEmpty.of());
        textures = new IGeoLocation[textureCount];
        int index = 0;
        // For textureCount 3, slots 0, 1 and 2 get NAMES[2] followed by 1, 2 and 3.
        while (index < textureCount) {
            // texture names are numbered from 1
            textures[index] = GeoLocation.of(GeoLocation.TypeGeoLocation.TEXTURE).set(modId, dir, String.valueOf(new StringBuilder().append(NAMES[2]).append(index + 1)));
            ++index;
        }
    }
    /**
     * Builds exactly one texture location.
     */
    public GeoModelResource(final String dir, final boolean hasAnimation, final String modId) {
        model = GeoLocation.of(GeoLocation.TypeGeoLocation.MODEL).set(modId, dir, NAMES[3]);
        animation = (hasAnimation ? GeoLocation.of(GeoLocation.TypeGeoLocation.ANIMATION).set(modId, dir, NAMES[4]) : GeoLocationEmpty.of());
        (textures = new IGeoLocation[1])[0] = GeoLocation.of(GeoLocation.TypeGeoLocation.TEXTURE).set(modId, dir, NAMES[5]);
    }
    public GeoModelResource(final String dir, final int textureCount, final String modId) {
        this(dir, textureCount, true, modId);
    }
    public static GeoModelResource of(final String dir, final String modId) {
        return new GeoModelResource(dir, modId);
    }
    public static GeoModelResource of(final String dir, final boolean hasAnimation, final String modId) {
        return new GeoModelResource(dir, hasAnimation, modId);
    }
    public static GeoModelResource of(final String dir, final int textureCount, final String modId) {
        return new GeoModelResource(dir, textureCount, modId);
    }
    public static GeoModelResource of(final String dir, final int textureCount, final boolean hasAnimation, final String modId) {
        return new GeoModelResource(dir, textureCount, hasAnimation, modId);
    }
    /**
     * XORs each decoded char with the key char at the same position modulo the key length, so with
     * a 2-char key, chars 0, 2 and 4 use key[0]. It has no catch, so a decoding exception escapes
     * the static initializer.
     */
    private static String decryptXor(String data, String key)
    {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (final char c : data.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }
    /**
     * Works like decrypt but keeps only the first 8 digest bytes, the key length DES needs.
     */
    private static String decryptDes(String data, String key)
    {
        try
        {
            final SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
