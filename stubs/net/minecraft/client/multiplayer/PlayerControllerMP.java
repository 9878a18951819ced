// Stand-in for Minecraft 1.7.10's client player controller: a window click does nothing and answers no stack.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class PlayerControllerMP {
    public ItemStack func_78753_a(int windowId, int slotId, int button, int mode, EntityPlayer player) {
        return null;
    }
}
