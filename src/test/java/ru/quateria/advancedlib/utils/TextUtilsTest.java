/*
 * Checks the text helpers: picking a noun form by count, shortening large numbers to one decimal
 * per thousand step, leaving numbers under a thousand whole, and substring search with and without
 * case. The host is started once before the tests.
 */
package ru.quateria.advancedlib.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.ExampleHost;

class TextUtilsTest {
    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    // The number part of a shortened number; its unit letter is a blank hidden string ("" or "null").
    private static String digits(String formatted) {
        // Keeps the leading sign, digits and dot, so 2_500_000 yields "2.5" whatever unit text
        // follows.
        return formatted.replaceFirst("^(-?[0-9.]*).*$", "$1");
    }

    @Test
    void namesVariantsByAmount() {
        NameVariants coins = new NameVariants("coin", null, "Coins", "moneta", "monety", "monet");
        // 21 ends in 1 but not 11, 3 ends in 2 to 4, while 12 in the teens and 0 both take the
        // last form.
        assertEquals("moneta", coins.getCorrectName(21));
        assertEquals("monety", coins.getCorrectName(3));
        assertEquals("monet", coins.getCorrectName(12));
        assertEquals("monet", coins.getCorrectName(0));
    }

    @Test
    void shortensNumbersByThousands() {
        assertEquals("999", NumberUtils.formatNumber(999));
        assertEquals("1.0", digits(NumberUtils.formatNumber(1000)));
        // 1999 gives 1.9, not 2.0: the decimal is cut, not rounded.
        assertEquals("1.9", digits(NumberUtils.formatNumber(1999)));
        assertEquals("2.5", digits(NumberUtils.formatNumber(2_500_000)));
        assertEquals("1.2", digits(NumberUtils.formatNumber(1_234_567_890L)));
        assertEquals("7.0", digits(NumberUtils.formatNumber(7_000_000_000_000L)));
    }

    @Test
    void leavesNumbersBelowAThousandUncompressed() {
        assertEquals("999", FormatUtils.intComressor(999L));
        assertEquals("0", FormatUtils.intComressor(0L));
        // Negative values stay whole as well: -1500 is not shortened.
        assertEquals("-1500", FormatUtils.intComressor(-1500L));
    }

    @Test
    void containsWithAndWithoutCase() {
        assertTrue(StringUtils.contains("Hello World", "lo Wo", false));
        assertFalse(StringUtils.contains("Hello World", "WORLD", false));
        assertTrue(StringUtils.contains("Hello World", "WORLD", true));
        assertFalse(StringUtils.contains("Hello World", "moon", true));
        // null on either side gives false, not an exception.
        assertFalse(StringUtils.contains(null, "a", true));
        assertFalse(StringUtils.contains("a", null, false));
    }
}
