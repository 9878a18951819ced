/*
 * Registers PacketSyncVariable with the networking library through a provider marked for
 * discovery, supplying the packet class and a mod id. The mod id is built once, at class load, by
 * xorDecode. xorDecode Base64-decodes its first argument as UTF-8 text and XORs each resulting
 * character with the key.
 */
package ru.quateria.advancedlib.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class PacketSyncVariableProvider implements IPacketProvider {
    private static final String MOD_ID = xorDecode("", "");

    @Override
    public String modid() {
        return MOD_ID;
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketSyncVariable.class;
    }

    // Base64-decodes the input and XORs each character with the key, cycling through the key
    private static String xorDecode(String encoded, String key) {
        // The XOR runs over the decoded UTF-8 characters rather than the raw decoded bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;

        for (char c : encoded.toCharArray()) {
            // With a three-character key, keyIndex 0,1,2,3,4 picks key positions 0,1,2,0,1.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return String.valueOf(result);
    }
}
