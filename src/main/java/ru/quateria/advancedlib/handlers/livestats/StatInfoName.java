/*
 * Concrete stat entry holding a name and a numeric score, with a no-arg constructor and setters
 * for filling it in after creation. toString joins the name and score between three static text
 * pieces, built once at class load by the XOR and AES helpers. Equality and hashing combine the
 * base class result with the name and score, and canEqual makes sure that only two StatInfoName
 * objects can match.
 */
package ru.quateria.advancedlib.handlers.livestats;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StatInfoName extends StatInfo {
    private static final String TO_STRING_PREFIX = decodeXor("", "");
    private static final String TO_STRING_SEPARATOR = decodeXor("", "");
    /**
     * If decryptAes fails it returns null, and toString's string concatenation then appends the
     * text null.
     */
    private static final String TO_STRING_SUFFIX = decryptAes("", "");

    private String name;
    private double score;

    public StatInfoName() {

    }
    public StatInfoName( String name, double score) {
        this.name = name;
        this.score = score;
    }



    public void setName(String name) {
        this.name = name;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getName() {
        return this.name;
    }

    public double getScore() {
        return this.score;
    }

    public String toString() {
        return TO_STRING_PREFIX + this.getName() + TO_STRING_SEPARATOR + this.getScore() + TO_STRING_SUFFIX;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof StatInfoName)) {
            return false;
        } else {
            StatInfoName other = (StatInfoName)o;
            // Asks the other object's canEqual, so a subclass that narrows canEqual never equals a
            // plain StatInfoName in either direction.
            if (!other.canEqual(this)) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else {
                Object this$name = this.getName();
                Object other$name = other.getName();
                if (this$name == null) {
                    if (other$name != null) {
                        return false;
                    }
                } else if (!this$name.equals(other$name)) {
                    return false;
                }

                // Double.compare, unlike ==, treats NaN as equal to NaN and keeps 0.0 apart from
                // -0.0, which matches hashCode's use of doubleToLongBits.
                return Double.compare(this.getScore(), other.getScore()) == 0;
            }
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof StatInfoName;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        Object $name = this.getName();
        // A null name contributes the fixed value 43 instead of calling hashCode.
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        long $score = Double.doubleToLongBits(this.getScore());
        // Folds the 64-bit score bits into an int by XORing the high half onto the low half, the
        // same way Double.hashCode does.
        result = result * PRIME + (int)($score >>> 32 ^ $score);
        return result;
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        int keyIndex = 0;
        char[] keyChars = key.toCharArray();


        for (char c : encoded.toCharArray()) {
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return decoded.toString();
    }

    /**
     * Hashes the key with a MessageDigest and uses the digest as the secret key. It then decrypts
     * the Base64-decoded input and reads the result as UTF-8. Any exception is printed and yields
     * null.
     */
    private static String decryptAes(String encryptedString, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
