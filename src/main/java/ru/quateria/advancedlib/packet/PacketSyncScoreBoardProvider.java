/*
 * Registers PacketSyncScoreBoard with the networking library, giving its class and a mod id that
 * is decrypted once when the class loads. The static block runs init_ints before init_strings,
 * because the strings length, slot index, key length and decrypt mode are all read from ints.
 * Reversing the order would index into a null array.
 */
package ru.quateria.advancedlib.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@PacketProviderMark
public class PacketSyncScoreBoardProvider implements IPacketProvider {

	@Override
	public Class<? extends IByteBufSerializable> getPacketClass() {
		return PacketSyncScoreBoard.class;
	}

	@Override
	public String modid() {
		// This is null when decryption failed, because decrypt returns null on any exception.
		return strings[0];
	}

	private static String[] strings;
	/**
	 * 0 and 1 are the slot and length of strings, 8 is how many MD5 digest bytes form the DES key,
	 * and 2 equals Cipher.DECRYPT_MODE.
	 */
	private static int[] ints;

	static {
		init_ints();
		init_strings();
	}

	private static void init_strings(){
		strings = new String[ints[1]];
		strings[ints[0]] = decrypt("K0orlwTTeoyp4HfUHRs1dA==", "SlWzj");
	}

	private static void init_ints(){
		ints = new int[4];
		ints[0] = 0;
		ints[1] = 1;
		ints[2] = 8;
		ints[3] = 2;
	}
	// Base64-decodes the text and decrypts it with DES, keyed by the first 8 bytes of the MD5 of the given key
	private static String decrypt(String encrypted, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), ints[2]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// Mode 2 selects decryption, and the key is the 8-byte prefix of the digest made on
			// the line above.
			cipher.init(ints[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
