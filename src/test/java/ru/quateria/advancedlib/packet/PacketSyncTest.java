/*
 * Checks the client-side effects and the byte formats of the money, scoreboard and variable-sync
 * packets. sendFromServer sets the effective side to server and sends to one player, then asserts
 * that only that player was logged in SENT_TO. It then trims the log and restores the side. Client
 * effects are read from static state (OverlayRender.currentBalance and HudHandler.stats), which
 * each test saves first and restores in finally. The serializer tests write several packets back
 * to back into one Netty buffer and read them in order, ending with no readable bytes left.
 */
package ru.quateria.advancedlib.packet;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import hohserg.elegant.networking.api.ServerToClientPacket;

import host.ExampleHost;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.quateria.advancedlib.api.OverlayRender;
import ru.quateria.advancedlib.client.hud.HudHandler;
import ru.quateria.advancedlib.client.hud.ScoreBoardLiveStats;
import ru.quateria.advancedlib.handlers.livestats.StatInfoName;

class PacketSyncTest {

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    private static EntityPlayerMP player() {
        return new EntityPlayerMP(new World(), new GameProfile(UUID.randomUUID(), "Server"));
    }

    // Sends the packet as the server does, then takes back what it did to SENT_TO and the side.
    private static void sendFromServer(ServerToClientPacket packet, EntityPlayerMP player) {
        FMLCommonHandler handler = FMLCommonHandler.instance();
        Side before = handler.getEffectiveSide();
        // Entries past this mark belong only to this send and are removed in finally even if the
        // assertion fails.
        int sent = ServerToClientPacket.SENT_TO.size();
        handler.setEffectiveSide(Side.SERVER);
        try {
            packet.sendToPlayer(player);
            // The new log entries must be exactly the one target player.
            assertEquals(List.of(player), ServerToClientPacket.SENT_TO.subList(sent, ServerToClientPacket.SENT_TO.size()));
        } finally {
            ServerToClientPacket.SENT_TO.subList(sent, ServerToClientPacket.SENT_TO.size()).clear();
            handler.setEffectiveSide(before);
        }
    }

    @Test
    void balanceReachesTheClientOverlay() {
        float before = OverlayRender.currentBalance;
        try {
            sendFromServer(new PacketSyncMoney(1234.5f), player());
            // The balance is read right after the send returns, with no wait, so the client
            // handler must have run within sendToPlayer.
            assertEquals(1234.5f, OverlayRender.currentBalance);
        } finally {
            OverlayRender.currentBalance = before;
        }
    }

    @Test
    void scoreboardActivatesTheLiveStatsFor15Seconds() {
        ScoreBoardLiveStats stats = HudHandler.stats;
        long activeTime = stats.activeTime;
        List<StatInfoName> rows = stats.stats;
        // Saves the fields the packet replaces, so later tests see the stats object as it was.
        Map<String, StatInfoName> statMap = stats.statMap;
        try {
            ArrayList<StatInfoName> ranking = new ArrayList<>(List.of(new StatInfoName("Alex", 30), new StatInfoName("Player", 12.5)));
            long sentAt = System.currentTimeMillis();
            sendFromServer(new PacketSyncScoreBoard("event", ranking), player());
            assertTrue(stats.isActive());
            // activeTime must fall between sentAt + 15000 and now + 15000. That puts the deadline
            // 15 seconds after receipt while allowing for time spent inside the send.
            assertTrue(stats.activeTime >= sentAt + 15000 && stats.activeTime <= System.currentTimeMillis() + 15000);
            assertEquals(ranking, stats.stats);
            // statMap is keyed by each entry's name and maps to the same objects as the ranking
            // list.
            assertEquals(Map.of("Alex", ranking.get(0), "Player", ranking.get(1)), stats.statMap);
            // Moving activeTime 1 ms into the past turns the stats inactive, so active means the
            // deadline is still ahead.
            stats.activeTime = System.currentTimeMillis() - 1;
            assertTrue(!stats.isActive());
        } finally {
            stats.activeTime = activeTime;
            stats.stats = rows;
            stats.statMap = statMap;
        }
    }

    @Test
    void serializersRoundTripEachPacket() {
        ByteBuf buf = Unpooled.buffer();
        new PacketSyncMoneySerializer().serialize(new PacketSyncMoney(-7.25f), buf);
        assertEquals(new PacketSyncMoney(-7.25f), new PacketSyncMoneySerializer().unserialize(buf));
        // No bytes left means the money serializer reads exactly as many bytes as it writes.
        assertEquals(0, buf.readableBytes());

        ArrayList<StatInfoName> ranking = new ArrayList<>(List.of(new StatInfoName("Alex", 30), new StatInfoName("Steve", -1.5)));
        PacketSyncScoreBoardSerializer scoreBoard = new PacketSyncScoreBoardSerializer();
        scoreBoard.serialize(new PacketSyncScoreBoard("logo", ranking), buf);
        // An empty logo and an empty list check the zero-length case right after a full packet in
        // the same buffer.
        scoreBoard.serialize(new PacketSyncScoreBoard("", new ArrayList<>()), buf);
        PacketSyncScoreBoard read = scoreBoard.unserialize(buf);
        assertEquals("logo", read.getLogo());
        assertEquals(ranking, read.getStatInfoNames());
        read = scoreBoard.unserialize(buf);
        assertEquals("", read.getLogo());
        assertEquals(List.of(), read.getStatInfoNames());
        assertEquals(0, buf.readableBytes());

        // Negative coordinates and a negative byte check that signed values survive the round
        // trip.
        PacketSyncVariable variable = new PacketSyncVariable("energy", new byte[] {1, -2, 3}, 4, -5, 600);
        PacketSyncVariableSerializer variables = new PacketSyncVariableSerializer();
        variables.serialize(variable, buf);
        variables.serialize(new PacketSyncVariable("empty", new byte[0], 0, 0, 0), buf);
        PacketSyncVariable back = variables.unserialize(buf);
        assertEquals(variable, back);
        // The byte array is also compared element by element, apart from packet equality.
        assertArrayEquals(new byte[] {1, -2, 3}, back.getNewValue());
        assertEquals(new PacketSyncVariable("empty", new byte[0], 0, 0, 0), variables.unserialize(buf));
        assertEquals(0, buf.readableBytes());
    }

    @Test
    void variableSerializerRefusesAByteArrayLengthPastTheReadableBytes() {
        PacketSyncVariableSerializer serializer = new PacketSyncVariableSerializer();
        // 4 is one more than the 3 bytes present, Integer.MAX_VALUE is far past them, and -1 is
        // negative. Each must be refused.
        for (int length : new int[] {4, Integer.MAX_VALUE, -1}) {
            ByteBuf buf = Unpooled.buffer().writeInt(length).writeBytes(new byte[] {1, 2, 3});
            assertThrows(IndexOutOfBoundsException.class, () -> serializer.unserialize_ArrayByte_Generic(buf));
            // Reader index 4 shows only the 4-byte length prefix was consumed and none of the data
            // bytes.
            assertEquals(4, buf.readerIndex());
        }
        ByteBuf exact = Unpooled.buffer().writeInt(3).writeBytes(new byte[] {1, 2, 3});
        // A length that matches the bytes present exactly is read in full.
        assertArrayEquals(new byte[] {1, 2, 3}, serializer.unserialize_ArrayByte_Generic(exact));
    }
}
