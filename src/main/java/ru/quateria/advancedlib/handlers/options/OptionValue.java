/*
 * Holds one option as text: the of factories turn int, float and boolean into strings with
 * String.valueOf, and the getters parse that text back, giving 0, 0.0 or false instead of throwing
 * when it doesn't parse.
 */
package ru.quateria.advancedlib.handlers.options;

public class OptionValue {
    String value;

    public static OptionValue of(String value) {
        return new OptionValue(value);
    }

    public static OptionValue of(int value) {
        return new OptionValue(String.valueOf(value));
    }

    public static OptionValue of(float value) {
        return new OptionValue(String.valueOf(value));
    }

    public static OptionValue of(boolean value) {
        return new OptionValue(String.valueOf(value));
    }

    public OptionValue(String value) {
        this.value = value;
    }

    public String getString() {
        return this.value;
    }

    public int getInt() {
        try {
            // parseInt rejects decimals, so "12" gives 12 but "1.5" falls back to 0.
            return Integer.parseInt(this.value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public float getFloat() {
        try {
            return Float.parseFloat(this.value);
        } catch (NumberFormatException e) {
            return 0.0F;
        }
    }

    public boolean getBoolean() {
        try {
            // Only "true" in any letter case gives true; any other text, null included, gives
            // false.
            return Boolean.parseBoolean(this.value);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
