/*
 * Exercises OptionsHandler's static option map and its saving and reloading, plus OptionValue's
 * typed reads of text. The map is shared between tests and written to disk. The BeforeEach step
 * strips every key starting with "test." and saves, so each test starts clean. Tests call the set,
 * default and load methods in order and read values back as strings or typed numbers.
 */
package ru.quateria.advancedlib.handlers.options;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OptionsHandlerTest {

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    // The options file outlives a run: each test starts without the keys these tests store.
    @BeforeEach
    void forgetTestKeys() {
        OptionsHandler.getOPTIONS().keySet().removeIf(key -> key.toString().startsWith("test."));
        OptionsHandler.saveConfig();
    }

    @Test
    void setValueSurvivesAFreshLoad() {
        // The key is created first because the two-argument setOption ignores unknown keys.
        // loadConfig then reloads from the file, so reading 7 proves the value was saved.
        OptionsHandler.getOrCreate("test.saved", OptionValue.of(3));
        OptionsHandler.setOption("test.saved", "7");
        OptionsHandler.loadConfig();
        assertEquals(7, OptionsHandler.get("test.saved").getInt());
        assertEquals("7", OptionsHandler.getOption("test.saved"));
    }

    @Test
    void defaultsFillOnlyAbsentKeys() {
        OptionsHandler.getOrCreate("test.default.stored", OptionValue.of(9));
        // A default for a key that already holds 9 is ignored.
        OptionsHandler.addDefaultOption("test.default.stored", "1");
        OptionsHandler.addDefaultOption("test.default.absent", "5");
        // A second default for the same absent key does not replace the first, so "5" wins over
        // "6".
        OptionsHandler.addDefaultOption("test.default.absent", "6");
        OptionsHandler.loadConfig();
        assertEquals("9", OptionsHandler.getOption("test.default.stored"));
        assertEquals("5", OptionsHandler.getOption("test.default.absent"));
    }

    @Test
    void setOptionFormsTreatAbsentAndPresentKeys() {
        // The two-argument form leaves an unknown key absent, so get returns null.
        OptionsHandler.setOption("test.set.unknown", "1");
        assertNull(OptionsHandler.get("test.set.unknown"));
        // The three-argument form stores its first value when the key is absent and its second
        // when the key is present.
        OptionsHandler.setOption("test.set.three", "absent", "present");
        assertEquals("absent", OptionsHandler.getOption("test.set.three"));
        OptionsHandler.setOption("test.set.three", "absent", "present");
        assertEquals("present", OptionsHandler.getOption("test.set.three"));
    }

    @Test
    void getOrCreateStoresItsDefaultOnce() {
        assertEquals(1, OptionsHandler.getOrCreate("test.created", OptionValue.of(1)).getInt());
        // The second default of 2 is ignored because the key already exists.
        assertEquals(1, OptionsHandler.getOrCreate("test.created", OptionValue.of(2)).getInt());
    }

    @Test
    void typedReadsOfGoodAndBadText() {
        assertEquals(12, OptionValue.of("12").getInt());
        // Text that fails to parse reads as 0 or 0.0F rather than throwing.
        assertEquals(0, OptionValue.of("twelve").getInt());
        assertEquals(2.5F, OptionValue.of(2.5F).getFloat());
        assertEquals(0.0F, OptionValue.of("x").getFloat());
        assertTrue(OptionValue.of("TRUE").getBoolean());
        // "TRUE" reads as true while "yes" does not.
        assertFalse(OptionValue.of("yes").getBoolean());
    }
}
