/*
 * Contract pairing a width and height, each readable raw, as float, or multiplied by k.
 */
package ru.quateria.advancedlib.client.gui.utils.scale;

public interface IScaleWH {

    int getValueW();

    int getValueH();

    float getW();
    float getH(float k);

    float getH();
    float getW(float k);
}
