/*
 * Looks up online players through the running server's player list, either a single player by name
 * or the whole live list of connected players.
 */
package ru.quateria.advancedlib.client.utils;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class PlayerUtils {

    public static EntityPlayerMP getPlayer(String playerName) {
        return MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(playerName);
    }

    public static List<EntityPlayerMP> getPlayers(){
        return MinecraftServer.func_71276_C().func_71203_ab().field_72404_b;
    }
}
