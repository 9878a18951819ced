/*
 * Converts PacketSyncVariable to and from a Netty ByteBuf as the serializer tied to that packet
 * class. Both serialize and unserialize go through a Generic step and then a Concretic step. These
 * steps handle the five fields in a fixed order: field name, byte array, x, y, z. Reading must
 * keep exactly the writing order, since the buffer carries no field tags.
 */
package ru.quateria.advancedlib.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketSyncVariable.class)
public class PacketSyncVariableSerializer implements ISerializer<PacketSyncVariable> {
    public PacketSyncVariable unserialize(ByteBuf buf) {
        return unserialize_PacketSyncVariable_Generic(buf);
    }

    void serialize_PacketSyncVariable_Concretic(PacketSyncVariable packetSyncVariable, ByteBuf buf) {
        serialize_String_Generic(packetSyncVariable.getFieldName(), buf);
        serialize_ArrayByte_Generic(packetSyncVariable.getNewValue(), buf);
        serialize_Int_Generic(packetSyncVariable.getX(), buf);
        serialize_Int_Generic(packetSyncVariable.getY(), buf);
        serialize_Int_Generic(packetSyncVariable.getZ(), buf);
    }

    byte[] unserialize_ArrayByte_Generic(ByteBuf buf) {
        // The size is checked before allocating. A negative size, or one larger than what remains
        // (for example size 100 with 40 readable bytes), throws instead of allocating or reading
        // past the end.
        int size = buf.readInt();
        if (size < 0 || size > buf.readableBytes()) {
            throw new IndexOutOfBoundsException("Byte array size " + size + " exceeds readable bytes " + buf.readableBytes());
        }
        byte[] array = new byte[size];
        int i = 0;

        while(i < size) {
            array[i] = unserialize_Byte_Generic(buf);
            ++i;
        }

        return array;
    }

    void serialize_PacketSyncVariable_Generic(PacketSyncVariable value, ByteBuf buf) {
        serialize_PacketSyncVariable_Concretic(value, buf);
    }

    void serialize_ArrayByte_Generic(byte[] array, ByteBuf buf) {
        // The length prefix tells unserialize_ArrayByte_Generic how many elements to read back.
        buf.writeInt(array.length);
        int length = array.length;

        for(int i = 0; i < length; ++i) {
            serialize_Byte_Generic(array[i], buf);
        }

    }

    PacketSyncVariable unserialize_PacketSyncVariable_Generic(ByteBuf buf) {
        return unserialize_PacketSyncVariable_Concretic(buf);
    }

    PacketSyncVariable unserialize_PacketSyncVariable_Concretic(ByteBuf buf) {
        String fieldName = unserialize_String_Generic(buf);
        byte[] newValue = unserialize_ArrayByte_Generic(buf);
        int x = unserialize_Int_Generic(buf);
        int y = unserialize_Int_Generic(buf);
        int z = unserialize_Int_Generic(buf);
        return new PacketSyncVariable(fieldName, newValue, x, y, z);
    }

    public void serialize(PacketSyncVariable packetSyncVariable, ByteBuf buf) {
        serialize_PacketSyncVariable_Generic(packetSyncVariable, buf);
    }
}
