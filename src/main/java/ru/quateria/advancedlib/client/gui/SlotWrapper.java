package ru.quateria.advancedlib.client.gui;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.utils.RenderUtils;

/**
 * Where and how big a slot is drawn. Position and size are kept in design pixels (1920x1080);
 * getX, getY and getSize give them scaled to the display, getSize(false) gives the design size
 * for laying slots out.
 */
public class SlotWrapper implements Cloneable {
    private float x;
    private float y;
    private final float size;
    public boolean drawBackground;

    public SlotWrapper(int x, int y, float size, boolean drawBackground) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.drawBackground = drawBackground;
    }

    public float getX() {
        return ScaleGui.get(x);
    }

    public float getY() {
        return ScaleGui.get(y);
    }

    public float getSize() {
        return getSize(true);
    }

    public float getSize(boolean scaled) {
        return scaled ? ScaleGui.get(size) : size;
    }

    /** The width of the slot's frame, as RenderUtils.drawSlot draws it. */
    public float getSlotBorder() {
        return ScaleGui.get(5);
    }

    /** The scale an item inside the slot is drawn at, 1 being 16 pixels. */
    public float getScale() {
        // The item fills the space inside both borders. For example, a scaled size of 42 with a
        // scaled border of 5 gives (42 - 10) / 16 = 2.
        return (getSize() - getSlotBorder() * 2) / 16f;
    }

    /**
     * Moves in design pixels, not display pixels.
     */
    public SlotWrapper addX(float x) {
        this.x += x;
        return this;
    }

    public SlotWrapper addY(float y) {
        this.y += y;
        return this;
    }

    /** Draws the slot's item inside the frame of the given area. */
    public void draw(Slot slot, float x, float y, float width, float height, GuiContainerAdvanced gui, int layer) {
        // An empty slot draws nothing. The item is inset by the border on every side, so it
        // shrinks by twice the border in each direction.
        ItemStack stack = slot.func_75211_c();
        if (stack != null) {
            float border = getSlotBorder();
            gui.drawGuiItem(stack, x + border, y + border, width - border * 2, height - border * 2);
        }
    }

    public void drawSlotBackground() {
        RenderUtils.drawSlot(getX(), getY(), getSize(), false);
    }

    @Override
    public SlotWrapper clone() {
        try {
            // A shallow copy: all fields are primitives, so the copy moves independently of this
            // one.
            return (SlotWrapper) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
