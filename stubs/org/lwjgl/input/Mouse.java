// Stand-in for LWJGL 2's mouse: answers the position and buttons the host or a test set.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Mouse {
    private static int x;
    private static int y;
    private static final Set<Integer> buttonsDown = new HashSet<>();

    /** Position in display pixels, y counted from the bottom as LWJGL does. */
    public static void setCursorPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }

    public static void setButtonDown(int button, boolean down) {
        if (down) {
            buttonsDown.add(button);
        } else {
            buttonsDown.remove(button);
        }
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    /**
     * Answers without Mouse.create; LWJGL throws IllegalStateException until the mouse is created.
     */
    public static boolean isButtonDown(int button) {
        return buttonsDown.contains(button);
    }
}
