/*
 * Contract for an integer value read raw or as float, optionally multiplied by k.
 */
package ru.quateria.advancedlib.client.gui.utils.scale;

public interface IScaleValue {

    float get();

    float get(float k);

    int getValue();

}
