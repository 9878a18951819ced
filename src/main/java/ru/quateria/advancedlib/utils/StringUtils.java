/*
 * Substring test that tolerates null arguments and can ignore case.
 */
package ru.quateria.advancedlib.utils;

public class StringUtils {

    static {
        initIntConstants();
    }

    private static int[] intConstants;

    private static void initIntConstants() {
        intConstants = new int[1];
        intConstants[0] = (0x2E ^ 0x3) & ~(0x70 ^ 0x5D);
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * With ignoreCase, both strings are lowercased in the default locale before String.contains,
     * and an empty searchString matches any non-null str. If either argument is null, no search
     * happens and the fixed result derived from intConstants[0] is returned.
     */
    public static boolean contains(final String str, final String searchString, final boolean ignoreCase) {
        if (isNotNull(str) && !isNull(searchString)) {
            if (isNonZero(ignoreCase ? 1 : 0)) {
                return str.toLowerCase().contains(searchString.toLowerCase());
            } else {
                return str.contains(searchString);
            }
        } else {
            return intConstants[0] != 0;
        }
    }

}
