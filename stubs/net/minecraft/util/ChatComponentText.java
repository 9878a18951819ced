// Stand-in for Minecraft 1.7.10's plain chat text: keeps its text and style.
package net.minecraft.util;

public class ChatComponentText {
    private final String text;
    private ChatStyle style;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public ChatComponentText func_150255_a(ChatStyle style) {
        this.style = style;
        return this;
    }

    public String getText() {
        return text;
    }

}
