// Stand-in for Minecraft 1.7.10's server player list.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class ServerConfigurationManager {
    public final List<EntityPlayerMP> field_72404_b = new ArrayList<>();

    // The online player with that name (any case), or null.
    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP player : field_72404_b) {
            if (player.func_146103_bH().getName().equalsIgnoreCase(name)) return player;
        }
        return null;
    }
}
