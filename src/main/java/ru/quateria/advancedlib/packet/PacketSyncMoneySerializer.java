/*
 * Converts PacketSyncMoney to and from a Netty ByteBuf by writing and reading its single float
 * field. Each direction passes through a Generic method and then a Concretic method. The wire
 * format is only the money value written by serialize_Float_Generic, so any field added here must
 * be read in the same position by unserialize.
 */
package ru.quateria.advancedlib.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
	packetClass = PacketSyncMoney.class
)
public class PacketSyncMoneySerializer implements ISerializer<PacketSyncMoney>{
	@Override
	public void serialize(PacketSyncMoney packet, ByteBuf byteBuf) {
		serialize_PacketSyncMoney_Generic(packet, byteBuf);
	}
	void serialize_PacketSyncMoney_Generic(PacketSyncMoney value, ByteBuf byteBuf){
		serialize_PacketSyncMoney_Concretic(value, byteBuf);
	}

	void serialize_PacketSyncMoney_Concretic(PacketSyncMoney packet, ByteBuf byteBuf) {
		serialize_Float_Generic(packet.getMoney(), byteBuf);
	}

	@Override
	public PacketSyncMoney unserialize(ByteBuf byteBuf) {
		return unserialize_PacketSyncMoney_Generic(byteBuf);
	}
	PacketSyncMoney unserialize_PacketSyncMoney_Generic(ByteBuf byteBuf){
		return unserialize_PacketSyncMoney_Concretic(byteBuf);
	}

	PacketSyncMoney unserialize_PacketSyncMoney_Concretic(ByteBuf byteBuf) {
		// Reads back exactly the one float that serialize wrote and wraps it in a new packet.
		return new PacketSyncMoney(unserialize_Float_Generic(byteBuf));
	}

}
