// Stand-in for Minecraft 1.7.10's client player: a player with a connection that records what it sends, and the default skin.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayer {
    public NetHandlerPlayClient field_71174_a = new NetHandlerPlayClient();

    public EntityClientPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }

    public ResourceLocation func_110306_p() {
        // Always the default skin, unlike the game.
        return new ResourceLocation("textures/entity/steve.png");
    }

    // In the game this is Forge's addition to every player; the project only calls it on the client player.
    public String getDisplayName() {
        return func_146103_bH().getName();
    }
}
