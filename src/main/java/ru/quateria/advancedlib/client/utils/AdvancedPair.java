/*
 * Holds a mutable pair of values with value-based equality, where equals and hashCode both compare
 * the two fields through Objects. A static block first fills the integer table cs and then builds
 * the string table sA from it. toString reads both tables, so cs must be set before sA, and both
 * must be set before any toString call.
 */
package ru.quateria.advancedlib.client.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AdvancedPair<K, V> {

    private K first;
    private V second;

    public AdvancedPair()
    {
    }

    private static boolean isNotSame(Object object, Object object2) {
        return object != object2;
    }

    private static boolean isSame(Object object, Object object2) {
        return object == object2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Index and flag table: cs[0] is 1 and cs[1] is 0, so in equals cs[0] != 0 reads as true and
     * cs[1] != 0 reads as false.
     */
    private static int[] cs;

    private static boolean isTrue(int n) {
        return n != 0;
    }

    public AdvancedPair(K first, V second) {
        this.first = first;
        this.second = second;
    }

    private static String[] sA;

    static {
        decryptSecretKey();
        StaticInitializer_Strings();
    }

    public V getSecond() {
        return second;
    }

    public void setSecond(V second) {
        this.second = second;
    }

    public K getFirst() {
        return first;
    }

    public void setFirst(K first) {
        this.first = first;
    }

    @Override
    public String toString() {
        // Builds the text as sA[0], first, sA[1], second, then the character whose code is cs[3].
        return String.valueOf(new StringBuilder().append(sA[cs[1]]).append(first).append(sA[cs[0]]).append(second).append((char) cs[3]));
    }

    @Override
    public boolean equals(Object object) {
        // Returns true for the same reference and false for null or a different runtime class, so
        // a subclass instance never equals a plain AdvancedPair. Otherwise it is true only when
        // both fields match, e.g. ("a", 1) against ("a", 1).
        if (!AdvancedPair.isSame(this, object)) {
            if (!AdvancedPair.isNotNull(object)) return (cs[1] != 0);
            if (!AdvancedPair.isNotSame(this.getClass(), object.getClass())) {
                final AdvancedPair<?, ?> advancedPair = (AdvancedPair<?, ?>) object;
                return (AdvancedPair.isTrue(Objects.equals(this.first, advancedPair.first) ? 1 : 0) && AdvancedPair.isTrue(Objects.equals(this.second, advancedPair.second) ? 1 : 0) ? (cs[0] != 0) : (cs[1] != 0));
            }
            return (cs[1] != 0);
        }
        return (cs[0] != 0);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    private static void decryptSecretKey() {
        cs = new int[5];
        cs[0] = 1;
        cs[1] = 0;
        // Two, the length of sA.
        cs[2] = "  ".length();
        cs[3] = 0x7D;
        // Eight, the number of digest bytes kept as the DES key.
        cs[4] = 8;
    }

    private static void StaticInitializer_Strings() {
        AdvancedPair.sA = new String[AdvancedPair.cs[2]];
        AdvancedPair.sA[AdvancedPair.cs[1]] = DecryptDES("", "");
        AdvancedPair.sA[AdvancedPair.cs[0]] = DecryptDES("", "");
    }

    // Base64-decodes the text and decrypts it with a DES key derived from the digest of the key string
    private static String DecryptDES(String criptografado, String chave) {
        try {
            // Arrays.copyOf cuts the digest to cs[4] bytes.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(chave.getBytes(StandardCharsets.UTF_8)), AdvancedPair.cs[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // cs[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(AdvancedPair.cs[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(criptografado.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
