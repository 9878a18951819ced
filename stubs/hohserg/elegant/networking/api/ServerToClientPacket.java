// Stand-in for elegant networking's server-to-client packet: sending serializes it with its @SerializerMark
// serializer and hands the bytes to the client side of the same JVM, which unserializes them and calls onReceive.
package hohserg.elegant.networking.api;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public interface ServerToClientPacket extends IByteBufSerializable {
    // The player of each sendToPlayer call, in order: all players share the one client, so tests read who got what here.
    List<EntityPlayerMP> SENT_TO = new ArrayList<>();

    void onReceive(Minecraft minecraft);

    @SuppressWarnings("unchecked")
    default void sendToPlayer(EntityPlayerMP player) {
        SENT_TO.add(player);
        ISerializer<ServerToClientPacket> serializer = (ISerializer<ServerToClientPacket>) serializerFor(getClass());
        ByteBuf buf = Unpooled.buffer();
        serializer.serialize(this, buf);
        FMLCommonHandler handler = FMLCommonHandler.instance();
        Side before = handler.getEffectiveSide();
        handler.setEffectiveSide(Side.CLIENT);
        try {
            serializer.unserialize(buf).onReceive(Minecraft.func_71410_x());
        } finally {
            handler.setEffectiveSide(before);
        }
    }

    // The serializer is the class <packet class>Serializer beside the packet, marked for that packet class.
    private static ISerializer<?> serializerFor(Class<?> packetClass) {
        try {
            Class<?> type = Class.forName(packetClass.getName() + "Serializer", true, packetClass.getClassLoader());
            SerializerMark mark = type.getAnnotation(SerializerMark.class);
            if (mark == null || mark.packetClass() != packetClass) {
                throw new IllegalStateException(type.getName() + " is not marked as the serializer of " + packetClass.getName());
            }
            return (ISerializer<?>) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no serializer for " + packetClass.getName(), e);
        }
    }
}
