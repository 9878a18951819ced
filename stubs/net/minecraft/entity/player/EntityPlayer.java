// Stand-in for Minecraft 1.7.10's player: its profile, inventory, open container and the chat it received.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements ICommandSender {
    private final GameProfile profile;
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71070_bA;
    public final List<ChatComponentText> receivedChat = new ArrayList<>();

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.profile = profile;
    }

    public GameProfile func_146103_bH() {
        return profile;
    }

    public ItemStack func_71045_bC() {
        return field_71071_by.func_70448_g();
    }

    public void func_71053_j() {
        // Leaves no container open here, while the game's player falls back to its own inventory
        // container.
        field_71070_bA = null;
    }

    @Override
    public void func_145747_a(ChatComponentText message) {
        receivedChat.add(message);
    }
}
