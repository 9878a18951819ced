package ru.quateria.advancedlib.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.advancedlib.client.hud.HudHandler;
import ru.quateria.advancedlib.handlers.livestats.StatInfoName;

/**
 * Server-to-client packet that carries a scoreboard logo and ranking; the client shows them on the
 * HUD's live stats.
 */
@ElegantPacket
@AllArgsConstructor
@Getter
public final class PacketSyncScoreBoard implements ServerToClientPacket {
    /**
     * Both fields are final. Lombok makes the all-argument constructor and the getters, and the
     * constructor's parameters follow the order of these fields.
     */
    private final String logo;
    private final ArrayList<StatInfoName> statInfoNames;

    @Override
    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> HudHandler.stats.activate(logo, statInfoNames));
    }
}
