/*
 * Converts PacketSyncScoreBoard to and from a Netty ByteBuf. The logo string is written first,
 * then the stat list as an int count, followed by each StatInfoName as a name string and a double
 * score. The reader mirrors that exact order, building new StatInfoName objects through setters
 * inside a new ArrayList. A new field must be added to the Concretic writer and reader at the same
 * position.
 */
package ru.quateria.advancedlib.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Iterator;

import ru.quateria.advancedlib.handlers.livestats.StatInfoName;

@SerializerMark(
	packetClass = PacketSyncScoreBoard.class
)
public class PacketSyncScoreBoardSerializer implements ISerializer<PacketSyncScoreBoard>{
	void serialize_StatInfoName_Generic(StatInfoName value, ByteBuf byteBuf){
		serialize_StatInfoName_Concretic(value, byteBuf);
	}

	void serialize_StatInfoName_Concretic(StatInfoName statInfoName, ByteBuf byteBuf) {
		// Writes the name before the score, and unserialize_StatInfoName_Concretic reads them in
		// this same order.
		serialize_String_Generic(statInfoName.getName(), byteBuf);
		serialize_Double_Generic(statInfoName.getScore(), byteBuf);
	}

	StatInfoName unserialize_StatInfoName_Generic(ByteBuf byteBuf){
		return unserialize_StatInfoName_Concretic(byteBuf);
	}

	StatInfoName unserialize_StatInfoName_Concretic(ByteBuf byteBuf) {
		// Built with the no-argument constructor and then filled by setters, so StatInfoName must
		// keep an accessible no-argument constructor.
		StatInfoName statInfoName = new StatInfoName();
		statInfoName.setName(unserialize_String_Generic(byteBuf));
		statInfoName.setScore(unserialize_Double_Generic(byteBuf));
		return statInfoName;
	}

	void serialize_ArrayList_of_StatInfoName_Generic(ArrayList<StatInfoName> value, ByteBuf byteBuf){
		// Writes the length as a 4-byte int prefix. For example, a list of 3 stats writes 3
		// followed by three name/score pairs, and an empty list writes only 0.
		byteBuf.writeInt(value.size());
		Iterator<StatInfoName> iterator = value.iterator();
		while(iterator.hasNext()) {
			StatInfoName s = iterator.next();
			serialize_StatInfoName_Generic(s,byteBuf);
		}
	}

	ArrayList<StatInfoName> unserialize_ArrayList_of_StatInfoName_Generic(ByteBuf byteBuf){
		// The count read here drives the loop. A count of zero or a negative count gives an empty
		// list, because the loop condition fails at once.
		int size = byteBuf.readInt();
		ArrayList<StatInfoName> arr = new ArrayList<>();

		for(int i = 0; i < size; ++i) {
			arr.add(unserialize_StatInfoName_Generic(byteBuf));
		}

		return arr;
	}

	@Override
	public void serialize(PacketSyncScoreBoard packet, ByteBuf byteBuf) {
		serialize_PacketSyncScoreBoard_Generic(packet, byteBuf);
	}
	void serialize_PacketSyncScoreBoard_Generic(PacketSyncScoreBoard value, ByteBuf byteBuf){
		serialize_PacketSyncScoreBoard_Concretic(value, byteBuf);
	}

	void serialize_PacketSyncScoreBoard_Concretic(PacketSyncScoreBoard packet, ByteBuf byteBuf) {
		serialize_String_Generic(packet.getLogo(), byteBuf);
		serialize_ArrayList_of_StatInfoName_Generic(packet.getStatInfoNames(), byteBuf);
	}

	@Override
	public PacketSyncScoreBoard unserialize(ByteBuf byteBuf) {
		return unserialize_PacketSyncScoreBoard_Generic(byteBuf);
	}
	PacketSyncScoreBoard unserialize_PacketSyncScoreBoard_Generic(ByteBuf byteBuf){
		return unserialize_PacketSyncScoreBoard_Concretic(byteBuf);
	}

	PacketSyncScoreBoard unserialize_PacketSyncScoreBoard_Concretic(ByteBuf byteBuf) {
		// Java evaluates arguments left to right, so the logo is read before the list, which
		// matches the write order in serialize_PacketSyncScoreBoard_Concretic.
		return new PacketSyncScoreBoard(unserialize_String_Generic(byteBuf), unserialize_ArrayList_of_StatInfoName_Generic(byteBuf));
	}
}
