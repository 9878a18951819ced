/*
 * Draws the registered HUD elements over the game screen, using a static list that register()
 * resets and other code fills. The static block builds an int table first and then a string table
 * indexed through it. register() takes two of those strings for the ScoreBoardLiveStats instance
 * and hooks new handler instances onto both event buses, after which render() runs for each
 * overlay event.
 */
package ru.quateria.advancedlib.client.hud;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.profiler.Profiler;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

import ru.quateria.advancedlib.client.gui.GuiScreenAdvanced;

public class HudHandler {
    /**
     * Drawn in list order by render(); register() empties it, so elements added before a call to
     * register() are dropped.
     */
    public static List<HudElement> elements;

    /**
     * Index and constant table read by every static helper, so it has to be filled before any of
     * them run.
     */
    private static int[] ints;

    public static ScoreBoardLiveStats stats;

    private static String[] strings;

    static {
        // Must come before initStringTable, which sizes and indexes the string table through ints.
        initIntConstants();
        initStringTable();
        elements = new ArrayList<>();
    }

    public static void register() {
        elements.clear();
        // Passes the first two decoded strings plus the fixed values 0, 390, 290 and 470 to
        // ScoreBoardLiveStats.of.
        stats = ScoreBoardLiveStats.of(strings[ints[0]], strings[ints[1]], 0.0F, 390.0F, 290.0F, 470.0F);
        // Two separate instances are registered, one on the Forge event bus and one on the FML
        // bus.
        MinecraftForge.EVENT_BUS.register(new HudHandler());
        FMLCommonHandler.instance().bus().register(new HudHandler());
    }

    /**
     * Lowest priority makes this run after other listeners of the same event. Nothing is drawn
     * while a GuiScreenAdvanced is open, while mc.field_71474_y.field_74330_P is set, while
     * field_74321_H reports func_151470_d, or for any event type other than ALL.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void render(RenderGameOverlayEvent.Pre event) {
        Minecraft mc = Minecraft.func_71410_x();
        if(mc.field_71462_r instanceof GuiScreenAdvanced){
            return;
        }
        if(mc.field_71474_y.field_74330_P){
            return;
        }
        if(Minecraft.func_71410_x().field_71474_y.field_74321_H.func_151470_d()){
            return;
        }
        if(isNull(event.type)){
            return;
        }
        if(isSame(event.type, RenderGameOverlayEvent.ElementType.PLAYER_LIST)){
            return;
        }
        if(isNotSame(event.type, RenderGameOverlayEvent.ElementType.ALL)){
            return;
        }
        Profiler profiler = mc.field_71424_I;
        // Opens a profiler section named by strings[ints[2]]; it must stay paired with
        // func_76319_b at the end.
        profiler.func_76320_a(strings[ints[2]]);
        GL11.glEnable(ints[3]);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPushMatrix();
        // Each element gets its own push/pop, so a translation or scale set inside draw() doesn't
        // carry over into the next element.
        for (HudElement element : elements) {
            GL11.glPushMatrix();
            element.draw();
            GL11.glPopMatrix();
        }
        GL11.glPopMatrix();
        RenderHelper.func_74518_a();
        profiler.func_76319_b();
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static void initIntConstants() {
        ints = new int[6];
        ints[0] = 0;
        ints[1] = 1;
        ints[2] = 2;
        // GL_RESCALE_NORMAL
        ints[3] = 0x803A;
        ints[4] = 3;
        ints[5] = 8;
    }

    private static void initStringTable() {
        // ints[4] is 3, one slot per decoded string.
        strings = new String[ints[4]];
        strings[ints[0]] = decodeXorBase64("", "");
        strings[ints[1]] = decryptDesBase64("", "");
        strings[ints[2]] = decryptCipherBase64("", "");
    }

    private static boolean isNotSame(Object object, Object object1) {
        return object != object1;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static String decryptDesBase64(String encodedText, String key) {
        try {

            // Hashes the key and keeps the first ints[5] = 8 bytes, the key length DES takes.
            SecretKeySpec skeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[5]), "DES");

            Cipher cipher = Cipher.getInstance("DES");
            // ints[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ints[2], skeySpec);
            byte[] encryptedData = Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedData = cipher.doFinal(encryptedData);
            return new String(decryptedData, StandardCharsets.UTF_8);
        } catch(Exception e){
            e.printStackTrace();
        }
        // Any failure is printed and yields null, which then sits in the string table.
        return null;
    }

    private static boolean isSame(Object object, Object object1) {
        return object == object1;
    }

    private static boolean isLessThan(int a, int b){
        return a < b;
    }

    private static String decryptCipherBase64(String encodedText, String key) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");

            Cipher cipher = Cipher.getInstance("");
            // ints[2] is 2, so the cipher is set up to decrypt.
            cipher.init(ints[2], skeySpec);
            byte[] encryptedData = Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedData = cipher.doFinal(encryptedData);
            return new String(decryptedData, StandardCharsets.UTF_8);
        } catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    private static String decodeXorBase64(String encodedText, String key) {
        // Base64-decodes first, then XORs each character with the key character at the same
        // position, wrapping around the key; with a 3-character key the fourth character uses key
        // character 0 again.
        encodedText = new String(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder decodedText = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = ints[0];

        char[] charArray = encodedText.toCharArray();
        int iterator = ints[0];
        int guard = 0;
        while (isLessThan(iterator, charArray.length)) {
            char symbol = charArray[iterator];
            decodedText.append((char) (symbol ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            iterator++;
            switch(guard){
                case 0:
                    break;
                default:
                    return null;
            }
        }
        return String.valueOf(decodedText);
    }
}
