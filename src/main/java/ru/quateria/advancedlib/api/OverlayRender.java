/*
 * Holds one balance value in a public static field that any code can read or write.
 */
package ru.quateria.advancedlib.api;

public class OverlayRender {
    public static float currentBalance;
}
