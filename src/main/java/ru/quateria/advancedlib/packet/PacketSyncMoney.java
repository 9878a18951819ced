/*
 * A server-to-client packet that carries one float balance. When it arrives, it passes a lambda to
 * Invoke.client that assigns the value to OverlayRender.currentBalance. The static initializer
 * fills a two-entry string table by decrypting constants, and toString puts the money value
 * between those two entries. equals and hashCode depend only on the money value.
 */
package ru.quateria.advancedlib.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.advancedlib.api.OverlayRender;

@ElegantPacket
public final class PacketSyncMoney implements ServerToClientPacket {

    /**
     * Set once in the constructor and read by getMoney, equals, hashCode and toString.
     */
    private final float money;

    /**
     * Filled once by the static initializer. An entry is null if its decryption failed, and
     * toString then concatenates the text "null".
     */
    private static String[] strings;

    static {
        init_strings();
    }

    private static void init_strings() {
        strings = new String[2];
        strings[0] = decrypt("AfLMuhfCDkNScQjGvS43Y1q5Z8kirs9U", "ucbJA");
        strings[1] = decrypt("VLkfgyAEHOs=", "QQbnJ");
    }

    public PacketSyncMoney(float money) {
        this.money = money;
    }

    public float getMoney() {
        return money;
    }

    @Override
    public void onReceive(Minecraft minecraft) {
        // The lambda captures this packet's money, so the shared static field changes only when
        // Invoke.client runs the lambda.
        Invoke.client(()-> OverlayRender.currentBalance = money);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PacketSyncMoney)) return false;
        PacketSyncMoney that = (PacketSyncMoney) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f. This matches
        // floatToIntBits in hashCode, so equal packets hash alike.
        return Float.compare(that.getMoney(), getMoney()) == 0;
    }

    @Override
    public String toString() {
        return strings[0] + getMoney() + strings[1];
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Because result starts at 1, the hash is 59 + floatToIntBits(money). For example, money
        // 1.0f gives 59 + 1065353216 = 1065353275.
        result = result * PRIME + Float.floatToIntBits(getMoney());
        return result;
    }

    // Base64-decodes the text and decrypts it with Blowfish, keyed by the MD5 of the given key
    private static String decrypt(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
