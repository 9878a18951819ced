/*
 * Contract pairing an x and y, each readable raw, as float, or multiplied by k.
 */
package ru.quateria.advancedlib.client.gui.utils.scale;

public interface IScaleXY {

    int getValueX();
    int getValueY();
    float getX();
    float getX(float k);

    float getY();
    float getY(float k);
}
