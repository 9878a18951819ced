/*
 * Joins the x/y and width/height contracts into one type with no extra members.
 */
package ru.quateria.advancedlib.client.gui.utils.scale;

public interface IScaleXYWH extends IScaleWH, IScaleXY {
}
