/*
 * Carries a field name, the field's new value as bytes, and block coordinates from server to
 * client. On receipt it looks up the tile entity at those coordinates in the client world. It
 * hands the name and bytes to SyncReflectionUtils.setFieldValue only when that tile implements
 * ISyncVariable.
 */
package ru.quateria.advancedlib.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;

import ru.quateria.advancedlib.interfaces.ISyncVariable;
import ru.quateria.advancedlib.utils.SyncReflectionUtils;

@ElegantPacket
@AllArgsConstructor
@EqualsAndHashCode
@Getter
@ToString
public final class PacketSyncVariable implements ServerToClientPacket {
    private final String fieldName;
    private final byte[] newValue;
    private final int x, y, z;

    public void onReceive(Minecraft minecraft) {
        // A null result here fails the instanceof test below, so an empty position writes nothing.
        TileEntity tile = minecraft.field_71441_e.func_147438_o(this.x, this.y, this.z);

        if (tile instanceof ISyncVariable) {
            SyncReflectionUtils.setFieldValue(tile, this.fieldName, this.newValue);
        }
    }
}
