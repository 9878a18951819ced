// Stand-in for Minecraft 1.7.10's container screen: only the type the project names.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;

public abstract class GuiContainer extends GuiScreen {
}
