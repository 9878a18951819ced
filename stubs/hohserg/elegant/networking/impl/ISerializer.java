// Stand-in for elegant networking's serializer: the helpers write and read real bytes in a Netty ByteBuf.
package hohserg.elegant.networking.impl;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public interface ISerializer<T> {
    void serialize(T value, ByteBuf buf);

    T unserialize(ByteBuf buf);

    // Strings go as an int byte count followed by their UTF-8 bytes.
    default void serialize_String_Generic(String value, ByteBuf buf) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    default String unserialize_String_Generic(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    default void serialize_Float_Generic(float value, ByteBuf buf) {
        buf.writeFloat(value);
    }

    default float unserialize_Float_Generic(ByteBuf buf) {
        return buf.readFloat();
    }

    default void serialize_Double_Generic(double value, ByteBuf buf) {
        buf.writeDouble(value);
    }

    default double unserialize_Double_Generic(ByteBuf buf) {
        return buf.readDouble();
    }

    default void serialize_Int_Generic(int value, ByteBuf buf) {
        buf.writeInt(value);
    }

    default int unserialize_Int_Generic(ByteBuf buf) {
        return buf.readInt();
    }

    default void serialize_Byte_Generic(byte value, ByteBuf buf) {
        buf.writeByte(value);
    }

    default byte unserialize_Byte_Generic(ByteBuf buf) {
        return buf.readByte();
    }
}
