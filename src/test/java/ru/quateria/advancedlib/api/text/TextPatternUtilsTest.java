/*
 * Checks that TextPatternUtils.deleteAllInverse keeps only the parts of a string that a pattern
 * matches, joined in order, and that it still finishes when the pattern can match the empty
 * string.
 */
package ru.quateria.advancedlib.api.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.ExampleHost;

class TextPatternUtilsTest {
    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    @Test
    void keepsOnlyTheMatches() {
        // The matches 1, 22 and 333 are joined, and every letter between them is removed.
        assertEquals("122333", TextPatternUtils.deleteAllInverse("a1b22c333d", Pattern.compile("\\d+")));
        assertEquals("", TextPatternUtils.deleteAllInverse("abc", Pattern.compile("\\d+")));
        assertNull(TextPatternUtils.deleteAllInverse(null, Pattern.compile("\\d+")));
    }

    @Test
    void movesOnAfterAnEmptyMatch() {
        // \\d* matches empty at each letter, so the preemptive timeout fails the test if the
        // search stalls on such a match instead of moving past it.
        assertEquals("122333", assertTimeoutPreemptively(Duration.ofSeconds(5),
                () -> TextPatternUtils.deleteAllInverse("a1b22c333d", Pattern.compile("\\d*"))));
    }
}
