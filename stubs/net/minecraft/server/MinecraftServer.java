// Stand-in for Minecraft 1.7.10's server: the instance the host/test set, with its player list.
package net.minecraft.server;

import net.minecraft.server.management.ServerConfigurationManager;

public class MinecraftServer {
    private static MinecraftServer server;
    private final ServerConfigurationManager configManager = new ServerConfigurationManager();

    /**
     * Null until setServer, unlike Minecraft's constructor-set instance.
     */
    public static MinecraftServer func_71276_C() {
        return server;
    }

    public static void setServer(MinecraftServer server) {
        MinecraftServer.server = server;
    }

    public ServerConfigurationManager func_71203_ab() {
        return configManager;
    }
}
