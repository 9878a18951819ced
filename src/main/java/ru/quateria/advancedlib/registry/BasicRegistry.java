/*
 * Base for mod content registries: each constructed instance adds itself to the shared static
 * registries list, and loadOnClient later walks that list in insertion order, calling initClient
 * on each one. The static blocks fill the indices table and the strings array before any instance
 * exists, so the instance field initializer can read them.
 */
package ru.quateria.advancedlib.registry;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class BasicRegistry implements IRegistry {
    /**
     * Starts as the decrypted value in strings[0], but the constructor always overwrites it with
     * the modId it is given.
     */
    private String modId = strings[indices[0]];

    /**
     * Shared by every subclass, filled only by constructors and read by loadOnClient; it is not
     * synchronized.
     */
    public static List<IRegistry> registries;

    public BasicRegistry(String modId, FMLPreInitializationEvent event) {
        this.modId = modId;
        // A registry constructed after loadOnClient has run never receives initClient.
        registries.add(this);
    }

    @Override
    public String getModId() {
        // Lowercased on every call, so a null modId throws NullPointerException here.
        return modId.toLowerCase();
    }

    private static int[] indices;
    private static String[] strings;

    private static void initIndices() {
        indices = new int[3];
        // This is 0 & -1, so indices[0] is 0.
        indices[0] = "".length() & -" ".length();
        indices[1] = 1;
        // The value 2 equals Cipher.DECRYPT_MODE, which decrypt passes to init.
        indices[2] = 2;
    }

    static {
        // Must run before initStrings, which sizes and indexes the strings array from indices.
        initIndices();
        initStrings();
    }

    static {
        registries = new ArrayList<>();
    }

    private static boolean toBoolean(int value) {
        return value != 0;
    }

    private static void initStrings() {
        strings = new String[indices[1]];
        // If decryption fails, decrypt returns null and strings[0] stays null.
        strings[indices[0]] = decrypt("YH2AUuWobbTE6xMTI2gy/A==", "UOIDq");
    }

    public static void loadOnClient(FMLInitializationEvent event) {
        Iterator iterator = registries.iterator();

        while(toBoolean(iterator.hasNext() ? 1 : 0)) {
            IRegistry registry = (IRegistry)iterator.next();
            registry.initClient(event);
        }

    }

    // Decodes Base64 and decrypts with Blowfish, keyed by the MD5 hash of the key.
    private static String decrypt(String value, String key) {
        byte[] keyHash;
        try {
            // The 16-byte MD5 digest of the key's UTF-8 bytes becomes the Blowfish key.
            keyHash = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyHash, "Blowfish");
            Cipher cipher;
            (cipher = Cipher.getInstance("Blowfish")).init(indices[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as bad Base64 or bad padding, is printed and turned into a null
            // result.
            e.printStackTrace();
            return null;
        }
    }
}
