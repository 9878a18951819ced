package ru.quateria.advancedlib.client.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.quateria.advancedlib.client.utils.AdvancedPair;
import ru.quateria.advancedlib.handlers.livestats.StatInfoName;

class ScoreBoardWindowTest {

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    private static List<StatInfoName> ranking(int size) {
        List<StatInfoName> rows = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Falling scores keep player pi in place i.
            rows.add(new StatInfoName("p" + i, 1000 - i));
        }
        return rows;
    }

    // The window's first place and the names of its rows, p<first> onwards.
    private static void assertWindow(int first, int count, AdvancedPair<Integer, List<StatInfoName>> window) {
        assertEquals(first, (int) window.getFirst());
        List<String> expected = new ArrayList<>();
        for (int i = first; i < first + count; i++) {
            expected.add("p" + i);
        }
        assertEquals(expected, window.getSecond().stream().map(StatInfoName::getName).toList());
    }

    @Test
    void windowPicksTheRowsAroundThePlayer() {
        // With a window size of 10: p2 gives places 0-9, p15 gives 10-20, and p29 gives 29 - 5 =
        // 24 up to the end.
        List<StatInfoName> rows = ranking(30);
        // Near the top: filled up to the window size from below.
        assertWindow(0, 10, ScoreBoardLiveStats.getWindowValues(rows, "p2", 10));
        // In the middle: half a window on each side of the player.
        assertWindow(10, 11, ScoreBoardLiveStats.getWindowValues(rows, "p15", 10));
        // At the end, and absent (taken as the last row): the half window above the last row.
        assertWindow(24, 6, ScoreBoardLiveStats.getWindowValues(rows, "p29", 10));
        assertWindow(24, 6, ScoreBoardLiveStats.getWindowValues(rows, "nobody", 10));
        // A ranking shorter than the window: all of it, without running past its end.
        assertWindow(0, 4, ScoreBoardLiveStats.getWindowValues(ranking(4), "p1", 10));
        // An empty ranking gives first place 0 and no rows.
        assertWindow(0, 0, ScoreBoardLiveStats.getWindowValues(List.of(), "p0", 10));
    }
}
