/*
 * Contract for a HUD element: accessors for position, size, translation, scale, both opacities, id
 * and display name, plus draw() and drawContent().
 */
package ru.quateria.advancedlib.client.hud;

public interface IHudElement {
    float getHeight();
    void draw();
    float getWidth();
    float getX();
    String getDisplayName();
    void drawContent();
    float getY();
    float getTranslateX();
    float getTranslateY();
    boolean isEnabled();
    float getBackgroundOpacity();
    String getId();
    float getScale();
    float getContentOpacity();
}
