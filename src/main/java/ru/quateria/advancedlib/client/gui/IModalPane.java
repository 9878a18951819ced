/*
 * Contract for modal panes that chain to a previous pane, draw and close.
 */
package ru.quateria.advancedlib.client.gui;

public interface IModalPane
{
	int getLayer();

	void setPreviousPane(IModalPane previousPane);

	default void handleMouseInput()
	{
	}

	void draw(float mouseX, float mouseY, boolean withBackground);

	void close();
}
