/*
 * Caches resource handles in the static map assets, keeping one Asset per key. Each constructor
 * wraps a ResourceLocation and registers itself under a key built from the location's two parts
 * and a separator taken from sA. The of factories return the cached entry when the key is present
 * and otherwise construct one. The static block runs before assets is initialized, which works
 * only because cs and sA have no initializers of their own; adding one would overwrite the values
 * the block set.
 */
package ru.quateria.advancedlib.client.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

public class Asset
{
    ResourceLocation location;

    static {
        StaticInitializer_Constants();
        StaticInitializer_Strings();
    }

    /**
     * Raw map from String key to Asset, so each of factory casts the entry it returns.
     */
    public static Map assets = new HashMap();

    private static int[] cs;

    // Base64-decodes the text and XORs it with the key characters
    private static String decoder(final String text, final String key) {
        String new_text = new String(java.util.Base64.getDecoder().decode( text.getBytes( StandardCharsets.UTF_8 ) ), StandardCharsets.UTF_8 );
        final StringBuilder str = new StringBuilder();
        char[] keyarr = key.toCharArray();
        // Starts at key index 0 and cycles through the key, e.g. with a 3-character key the fifth
        // character uses keyarr[1].
        int index = cs[0];
        for (char c : new_text.toCharArray()) {
            str.append((char) ((int) c ^ keyarr[index % keyarr.length]));
            index++;
        }
        return String.valueOf(str);
    }

    private static String[] sA;

    private static boolean isZero(final int n) {
        return n == 0;
    }

    public ResourceLocation getLocation() {
        return this.location;
    }

    public static Asset of(String namespace, String path)
    {
        String key = namespace + sA[cs[1]] + path;
        // On a miss a new Asset is built, and it adds itself to assets only if its own key is
        // still absent.
        return isZero(assets.containsKey(key) ? 1 : 0) ? new Asset(new ResourceLocation(namespace, path)) : (Asset)assets.get(key);
    }

    public static Asset of(String location)
    {
        try {
            // Uses the raw location string as the key. Any exception, such as one from building
            // the ResourceLocation, yields null instead of propagating.
            return isZero(assets.containsKey(location) ? 1 : 0) ? new Asset(new ResourceLocation(location)) : (Asset)assets.get(location);
        } catch (Exception e) {
            return null;
        }
    }

    public Asset(String location) {
        this(new ResourceLocation(location));
    }

    public Asset(ResourceLocation resourceLocation)
    {
        location = resourceLocation;
        String key = resourceLocation.func_110624_b() + sA[cs[0]] + resourceLocation.func_110623_a();
        // A second Asset for an existing key is still handed to its caller but is not stored, so
        // the map keeps the first.
        if (isZero(assets.containsKey(key) ? 1 : 0))
            assets.put(key, this);
    }

    private static void StaticInitializer_Strings() {
        // Sized by cs[2] to two slots, so cs must be filled first, hence the order in the static
        // block.
        Asset.sA = new String[Asset.cs[2]];
        Asset.sA[Asset.cs[0]] = decoder("", "");
        Asset.sA[Asset.cs[1]] = DecryptDES("", "");
    }

    public Asset(String namespace, String path)
    {
        this(new ResourceLocation(namespace, path));
    }

    public static Asset of(ResourceLocation resourceLocation)
    {
        // Splits the location into its two parts and goes through the two-argument lookup.
        return of(resourceLocation.func_110624_b(), resourceLocation.func_110623_a());
    }

    private static void StaticInitializer_Constants() {
        Asset.cs = new int[3];
        Asset.cs[0] = 0;
        Asset.cs[1] = 1;
        Asset.cs[2] = 2;
    }

    // Base64-decodes the text and decrypts it with a key derived from the digest of the key string
    private static String DecryptDES(final String criptografado, final String chave) {
        try {
            // Uses the full digest as the key bytes, without truncation.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(chave.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // cs[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(Asset.cs[2], secretKeySpec);
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(criptografado.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Failures print the stack trace and fall through to return null.
            ex.printStackTrace();
        }
        return null;
    }
}
