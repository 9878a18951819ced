// Stand-in for Forge's HUD overlay events: carry the element type, resolution and partial ticks the host gives them.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.client.gui.ScaledResolution;

public class RenderGameOverlayEvent extends Event {
    public enum ElementType {
        /**
         * Only three types here, whereas Forge's enum names each HUD part, such as health, food
         * and chat.
         */
        ALL, HOTBAR, PLAYER_LIST
    }

    public final float partialTicks;
    public final ScaledResolution resolution;
    public final ElementType type;

    /**
     * Forge's event also carries the mouse position.
     */
    public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution, ElementType type) {
        this.partialTicks = partialTicks;
        this.resolution = resolution;
        this.type = type;
    }

    @Cancelable
    public static class Pre extends RenderGameOverlayEvent {
        public Pre(float partialTicks, ScaledResolution resolution, ElementType type) {
            super(partialTicks, resolution, type);
        }
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(float partialTicks, ScaledResolution resolution, ElementType type) {
            super(partialTicks, resolution, type);
        }
    }
}
