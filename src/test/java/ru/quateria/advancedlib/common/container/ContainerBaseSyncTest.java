/*
 * Checks that a ContainerBase copies fields marked Sync2Client from a server tile to the client
 * tile at the same coordinates, and that a tile without ISyncVariable neither sends nor accepts
 * values. Each test places tiles in fresh World objects and registers watcher players on a
 * container. It then runs the container's server-side update through detectAndSend and reads both
 * the ServerToClientPacket.SENT_TO log and the client tile's fields. The client world is a field
 * on the Minecraft singleton, so tests swap it and put the old one back in finally. The helper
 * likewise restores the side and trims the log, so tests never see each other's packets.
 */
package ru.quateria.advancedlib.common.container;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import hohserg.elegant.networking.api.ServerToClientPacket;

import host.ExampleHost;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.quateria.advancedlib.interfaces.ISyncVariable;
import ru.quateria.advancedlib.interfaces.Sync2Client;
import ru.quateria.advancedlib.packet.PacketSyncVariable;
import ru.quateria.advancedlib.utils.UniversalSerializer;

class ContainerBaseSyncTest {

    /**
     * Serves as both the server copy and the client copy. Only the server sets energy and owner,
     * and only the client sets progress; unsynced has no annotation and must stay at its default.
     */
    static class Machine extends TileEntity implements ISyncVariable {
        @Sync2Client
        private int energy;
        @Sync2Client
        private String owner;
        @Sync2Client
        private Double progress;
        private int unsynced;
    }

    /**
     * Has a Sync2Client field but does not implement ISyncVariable, so the annotation alone must
     * not cause syncing. The initial 5 shows whether an incoming value was ignored.
     */
    static class Plain extends TileEntity {
        @Sync2Client
        private int energy = 5;
    }

    static class MachineContainer extends ContainerBase {
        MachineContainer(TileEntity tile) {
            super(tile);
        }

        /**
         * Returning true places no limit on which player may use the container.
         */
        @Override
        public boolean func_75145_c(EntityPlayer player) {
            return true;
        }
    }

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    private static EntityPlayerMP watcher(World world, MachineContainer container) {
        EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "Watcher"));
        // Players added through func_75132_a before the update are the ones expected to receive
        // packets.
        container.func_75132_a(player);
        return player;
    }

    // Runs detectAndSendChanges on the server side; answers who got packets, and takes them back out of SENT_TO.
    private static List<EntityPlayerMP> detectAndSend(MachineContainer container) {
        FMLCommonHandler handler = FMLCommonHandler.instance();
        Side before = handler.getEffectiveSide();
        // Only log entries past this mark belong to this call; the finally block trims back to it
        // even if the update throws.
        int sent = ServerToClientPacket.SENT_TO.size();
        handler.setEffectiveSide(Side.SERVER);
        try {
            container.func_75142_b();
            // The copy is taken before the finally block clears the sublist view, so the returned
            // list keeps its entries.
            return List.copyOf(ServerToClientPacket.SENT_TO.subList(sent, ServerToClientPacket.SENT_TO.size()));
        } finally {
            ServerToClientPacket.SENT_TO.subList(sent, ServerToClientPacket.SENT_TO.size()).clear();
            handler.setEffectiveSide(before);
        }
    }

    @Test
    void syncedFieldsReachTheClientTileAtTheSamePosition() {
        Minecraft mc = Minecraft.func_71410_x();
        World clientWorld = mc.field_71441_e;
        try {
            mc.field_71441_e = new World();
            Machine client = new Machine();
            // The server's progress stays null, so the client's 0.5 survives only if a null field
            // is not sent.
            client.progress = 0.5;
            mc.field_71441_e.func_147455_a(10, 64, -3, client);

            World serverWorld = new World();
            Machine server = new Machine();
            server.energy = 42;
            server.owner = "Alex";
            server.unsynced = 7;
            serverWorld.func_147455_a(10, 64, -3, server);
            MachineContainer container = new MachineContainer(server);
            EntityPlayerMP first = watcher(serverWorld, container);
            EntityPlayerMP second = watcher(serverWorld, container);

            List<EntityPlayerMP> sentTo = detectAndSend(container);
            // Two non-null fields, each to both watchers; the null one is not sent.
            assertEquals(2, sentTo.stream().filter(p -> p == first).count());
            assertEquals(2, sentTo.stream().filter(p -> p == second).count());
            // Two sent fields times two watchers gives 4, so no other packet went out.
            assertEquals(4, sentTo.size());
            assertEquals(42, client.energy);
            assertEquals("Alex", client.owner);
            assertEquals(0.5, client.progress);
            // The server set unsynced to 7, but without the annotation the client keeps 0.
            assertEquals(0, client.unsynced);
        } finally {
            mc.field_71441_e = clientWorld;
        }
    }

    @Test
    void onlySyncTilesSendAndReceive() {
        World world = new World();
        Plain plain = new Plain();
        world.func_147455_a(1, 0, 0, plain);
        MachineContainer plainContainer = new MachineContainer(plain);
        watcher(world, plainContainer);
        // An empty list means a watched plain tile produced no packets at all.
        assertEquals(List.of(), detectAndSend(plainContainer));

        // On the client, a tile that is not ISyncVariable at the position keeps its field.
        Minecraft mc = Minecraft.func_71410_x();
        World clientWorld = mc.field_71441_e;
        try {
            mc.field_71441_e = new World();
            Plain client = new Plain();
            mc.field_71441_e.func_147455_a(1, 0, 0, client);
            // Builds a sync packet for the value 9 at the Plain tile's coordinates (1, 0, 0) and
            // feeds it straight to the client handler.
            new PacketSyncVariable("energy", UniversalSerializer.serialize(9), 1, 0, 0).onReceive(mc);
            assertEquals(5, client.energy);
        } finally {
            mc.field_71441_e = clientWorld;
        }
    }
}
