/*
 * Switches GL into a projection where one unit is one physical display pixel, then back to
 * Minecraft's GUI-scaled projection. startDrawing must come before stopDrawing: startDrawing
 * pushes the current matrix, and stopDrawing pops it after selecting the modelview matrix. For
 * these to match, modelview should be the current mode when startDrawing is called. The static
 * initializer fills the GL constant array before the message array, because building the message
 * reads the constants.
 */
package ru.quateria.advancedlib.client.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.OpenGlHelper;

import org.lwjgl.opengl.GL11;

public final class MinecraftScaleRenderUtils {
    /**
     * GL enum values plus small integers; index 0 is also the message slot, 7 the message count,
     * and 9 and 10 the key length and cipher mode used by decryptDes.
     */
    private static int[] intConstants;
    private static String[] strings;

    /**
     * Throws even when called through reflection, so the class is never instantiated.
     */
    private MinecraftScaleRenderUtils() {
        throw new UnsupportedOperationException(MinecraftScaleRenderUtils.strings[MinecraftScaleRenderUtils.intConstants[0]]);
    }

    /**
     * Disables blending and alpha testing and clears depth. It then rebuilds the projection from
     * ScaledResolution: a 1920 by 1080 display at GUI scale 2 gives 960 by 540 units.
     */
    public static void stopDrawing() {
        GL11.glDisable(MinecraftScaleRenderUtils.intConstants[4]);
        GL11.glDisable(MinecraftScaleRenderUtils.intConstants[8]);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        final ScaledResolution resolution = new ScaledResolution(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);
        // Clearing depth keeps what was drawn in pixel mode from hiding later HUD drawing through
        // the depth test.
        GL11.glClear(MinecraftScaleRenderUtils.intConstants[3]);
        GL11.glMatrixMode(MinecraftScaleRenderUtils.intConstants[1]);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0, resolution.func_78327_c(), resolution.func_78324_d(), 0.0, 1000.0, 3000.0);
        GL11.glMatrixMode(MinecraftScaleRenderUtils.intConstants[2]);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0f, 0.0f, -2000.0f);
        // Pops the matrix that startDrawing pushed; modelview was selected just above, so the push
        // must have been made in that mode too.
        GL11.glPopMatrix();
    }

    /**
     * Resets both matrices and clears depth. It then sets an orthographic projection over the raw
     * display size with y pointing down, so coordinates ignore the GUI scale. Finally it turns on
     * blending (source alpha, one minus source alpha) and alpha testing.
     */
    public static void startDrawing() {
        GL11.glPushMatrix();
        GL11.glMatrixMode(MinecraftScaleRenderUtils.intConstants[1]);
        GL11.glLoadIdentity();
        GL11.glMatrixMode(MinecraftScaleRenderUtils.intConstants[2]);
        GL11.glLoadIdentity();
        GL11.glClear(MinecraftScaleRenderUtils.intConstants[3]);
        GL11.glMatrixMode(MinecraftScaleRenderUtils.intConstants[1]);
        // glOrtho multiplies the current projection matrix, so it relies on the identity loaded
        // into that matrix above.
        GL11.glOrtho(0.0, Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d, 0.0, 1000.0, 3000.0);
        GL11.glMatrixMode(MinecraftScaleRenderUtils.intConstants[2]);
        GL11.glLoadIdentity();
        // Shifting by -2000 puts z = 0 midway into the 1000 to 3000 depth range.
        GL11.glTranslatef(0.0f, 0.0f, -2000.0f);
        GL11.glLineWidth(1.0f);
        GL11.glEnable(MinecraftScaleRenderUtils.intConstants[4]);
        OpenGlHelper.func_148821_a(MinecraftScaleRenderUtils.intConstants[5], MinecraftScaleRenderUtils.intConstants[6], MinecraftScaleRenderUtils.intConstants[7], MinecraftScaleRenderUtils.intConstants[0]);
        GL11.glEnable(MinecraftScaleRenderUtils.intConstants[8]);
    }

    private static void initIntConstants() {
        (MinecraftScaleRenderUtils.intConstants = new int[11])[0] = 0; // GL_ZERO, also the message index
        MinecraftScaleRenderUtils.intConstants[1] = 0x1701; // GL_PROJECTION
        MinecraftScaleRenderUtils.intConstants[2] = 0x1700; // GL_MODELVIEW
        MinecraftScaleRenderUtils.intConstants[3] = 0x100; // GL_DEPTH_BUFFER_BIT
        MinecraftScaleRenderUtils.intConstants[4] = 0xBE2; // GL_BLEND
        MinecraftScaleRenderUtils.intConstants[5] = 0x302; // GL_SRC_ALPHA
        MinecraftScaleRenderUtils.intConstants[6] = 0x303; // GL_ONE_MINUS_SRC_ALPHA
        MinecraftScaleRenderUtils.intConstants[7] = 1; // GL_ONE, also the string count
        MinecraftScaleRenderUtils.intConstants[8] = 0xBC0; // GL_ALPHA_TEST
        MinecraftScaleRenderUtils.intConstants[9] = 8; // DES key length
        MinecraftScaleRenderUtils.intConstants[10] = 2; // Cipher.DECRYPT_MODE
    }

    private static void initDecodedStrings() {
        (MinecraftScaleRenderUtils.strings = new String[MinecraftScaleRenderUtils.intConstants[7]])[MinecraftScaleRenderUtils.intConstants[0]] = decryptDes("", "");
    }

    /**
     * Hashes the key with MessageDigest and keeps the first 8 bytes as a DES key. It
     * Base64-decodes the input, decrypts it in mode 2 (decrypt), and reads the result as UTF-8. On
     * any exception it prints the stack trace and returns null, which is then stored as the
     * message.
     */
    private static String decryptDes(final String toDecrypt, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), MinecraftScaleRenderUtils.intConstants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(MinecraftScaleRenderUtils.intConstants[10], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(toDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        // The order matters: initDecodedStrings indexes intConstants.
        initIntConstants();
        initDecodedStrings();
    }
}
