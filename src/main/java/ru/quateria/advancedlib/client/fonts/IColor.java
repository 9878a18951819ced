/*
 * Exposes four color channels; toInt packs them as alpha, red, green, blue bytes.
 */
package ru.quateria.advancedlib.client.fonts;

public interface IColor {
    int red();
    int green();
    int blue();
    int alpha();
    default int toInt(){
        return alpha() << 24 | red() << 16 | green() << 8 | blue();
    }
}
