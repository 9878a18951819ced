// Stand-in for LWJGL 2's keyboard: answers the key states the host or a test set.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {
    private static final Set<Integer> keysDown = new HashSet<>();

    public static void setKeyDown(int key, boolean down) {
        if (down) {
            keysDown.add(key);
        } else {
            keysDown.remove(key);
        }
    }

    /**
     * Answers without Keyboard.create; LWJGL throws IllegalStateException until the keyboard is
     * created.
     */
    public static boolean isKeyDown(int key) {
        return keysDown.contains(key);
    }
}
