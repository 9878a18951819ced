package ru.quateria.advancedlib.client.gui.components;

/**
 * The tabs a GuiScreenAdvanced shows along its top: each belongs to the screen named by
 * guiRequired, shows its name and is marked with its colour.
 */
public enum Tabs {
    /**
     * The lone semicolon ends an empty constant list, so values() returns nothing.
     */
    ;

    public final String id;
    public final String name;
    public final String guiRequired;
    public final int color;

    Tabs(String id, String name, String guiRequired, int color) {
        this.id = id;
        this.name = name;
        this.guiRequired = guiRequired;
        this.color = color;
    }
}
