/*
 * Abstract base for scored entries that sort highest score first. Any two StatInfo instances count
 * as equal and share a constant hash, so subclasses add their own fields on top through the
 * canEqual pattern.
 */
package ru.quateria.advancedlib.handlers.livestats;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public abstract class StatInfo implements Comparable<StatInfo> {
    private static final String TO_STRING_TEXT = decodeXor("", "");

    public abstract double getScore();

    public String toString() {
        return TO_STRING_TEXT;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof StatInfo)) {
            return false;
        } else {
            StatInfo other = (StatInfo) o;
            return other.canEqual(this);
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof StatInfo;
    }

    public int hashCode() {
        int result = 1;
        return result;
    }

    public int compareTo(StatInfo o) {
        // The arguments are swapped so sorting runs in descending order: for scores 5 and 3, the
        // 5-entry gets compare(3, 5) = -1 and is placed first.
        return Double.compare(o.getScore(), this.getScore());
    }

    /**
     * Base64-decodes the input, then XORs each char with the key char at the same position,
     * wrapping around the key.
     */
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
}
