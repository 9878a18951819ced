/*
 * Describes one HUD element with a fixed id, base position and size, and defaults for offset,
 * scale, opacities and visibility, which are kept as options keyed by the id plus a per-setting
 * suffix. A static initializer fills an integer table first and then builds the suffix table from
 * it, so the getters and draw() can index both. Constructing an element creates its options and
 * adds it to HudHandler.elements. draw() sets up a screen-sized orthographic view, moves and
 * scales by the getters' values, and then calls drawContent().
 */
package ru.quateria.advancedlib.client.hud;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.handlers.options.OptionValue;
import ru.quateria.advancedlib.handlers.options.OptionsHandler;

public class HudElement implements IHudElement {

    /**
     * Suffixes appended to id to form option keys; slot i is used by the getter that reads index
     * i, 0 through 5.
     */
    private static String[] stringConstants;
    /**
     * Slots 0 to 5 hold 0 to 5 and serve as indices, slot 11 sizes the suffix table, slot 12 is a
     * key length, and slots 6 to 10 are GL11 arguments in draw().
     */
    private static int[] intConstants;

    static {
        // Integers must come first, because initStringConstants reads its array size, slot
        // indices, cipher mode and key length from intConstants.
        initIntConstants();
        initStringConstants();
    }

    private final String id;
    private final String displayName;
    /**
     * Base position and size; the getters return them passed through ScaleGui.get.
     */
    private final float x;
    private final float y;
    private final float width;
    private final float height;
    /**
     * These are only the defaults handed to getOrCreate; the matching getters return the option's
     * value.
     */
    private final float translateX;
    private final float translateY;
    private final float scale;
    private final float backgroundOpacity;
    private final float contentOpacity;
    private final boolean isEnabled;


    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public float getX() {
        return ScaleGui.get(x);
    }

    @Override
    public float getY() {
        return ScaleGui.get(y);
    }

    @Override
    public float getWidth() {
        return ScaleGui.get(width);
    }

    @Override
    public float getHeight() {
        return ScaleGui.get(height);
    }

    @Override
    public float getTranslateX() {
        // The key is id plus suffix 0, and translateX is only the OptionValue passed to
        // getOrCreate; the caller gets the returned option's float.
        return OptionsHandler.getOrCreate(String.valueOf(new StringBuilder("").append(this.id).append(stringConstants[0])), OptionValue.of(this.translateX)).getFloat();
    }

    @Override
    public float getTranslateY() {
        return OptionsHandler.getOrCreate(String.valueOf(new StringBuilder("").append(this.id).append(stringConstants[1])), OptionValue.of(this.translateY)).getFloat();
    }

    @Override
    public float getScale() {
        return OptionsHandler.getOrCreate(String.valueOf(new StringBuilder("").append(this.id).append(stringConstants[2])), OptionValue.of(this.scale)).getFloat();
    }

    @Override
    public float getBackgroundOpacity() {
        return OptionsHandler.getOrCreate(String.valueOf(new StringBuilder("").append(this.id).append(stringConstants[3])), OptionValue.of(this.backgroundOpacity)).getFloat();
    }

    @Override
    public float getContentOpacity() {
        return OptionsHandler.getOrCreate(String.valueOf(new StringBuilder("").append(this.id).append(stringConstants[4])), OptionValue.of(this.contentOpacity)).getFloat();
    }

    @Override
    public boolean isEnabled() {
        // Same lookup with suffix 5, read as a boolean instead of a float.
        return OptionsHandler.getOrCreate(String.valueOf(new StringBuilder("").append(this.id).append(stringConstants[5])), OptionValue.of(this.isEnabled)).getBoolean();
    }


    @Override
    public void draw() {

        // Enabled maps to 1 and disabled to 0, and 0 returns early, so a disabled element changes
        // no GL state.
        if (isZero(this.isEnabled() ? intConstants[1] : intConstants[0])) {
            return;
        }

        // Screen size is read on every call, not cached.
        final double framebufferWidth = Minecraft.func_71410_x().field_71443_c;
        final double framebufferHeight = Minecraft.func_71410_x().field_71440_d;

        GL11.glClear(intConstants[6]);

        // The matrix in this mode is reset before glOrtho, so any earlier one is replaced.
        GL11.glMatrixMode(intConstants[7]);
        GL11.glEnable(intConstants[8]);
        GL11.glLoadIdentity();

        // Top is 0 and bottom is the height, so y grows downward from the top-left corner in pixel
        // units.
        GL11.glOrtho(0.0, framebufferWidth, framebufferHeight, 0.0, 1000.0, 3000.0);

        GL11.glMatrixMode(intConstants[9]);
        GL11.glLoadIdentity();

        // An eye z of -2000 lies between -1000 and -3000, the depth range the near and far values
        // 1000 and 3000 allow, so content is not clipped.
        GL11.glTranslatef(0, 0, -2000);

        GL11.glLineWidth(1.0f);
        // Turned on only around drawContent and off right after.
        GL11.glEnable(intConstants[10]);

        // Base position first, then the offset, then the scale, so scaling pivots at the shifted
        // origin: with getX 10, translateX 5 and scale 2, a content point at x 3 lands at 10 + 5 +
        // 3 * 2 = 21.
        GL11.glTranslatef(this.getX(), this.getY(), 0);
        GL11.glTranslatef(this.getTranslateX(), this.getTranslateY(), 0);

        // Each getScale call is its own option lookup, and all three axes, z included, get the
        // same factor.
        GL11.glScalef(this.getScale(), this.getScale(), this.getScale());

        // An override draws here in the moved and scaled space; the base version only calls
        // ScaleGui.update().
        this.drawContent();

        GL11.glDisable(intConstants[10]);
    }

    @Override
    public void drawContent() {
        ScaleGui.update();
    }

    /**
     * Every field is set before the getter calls below, because those calls read id and the
     * defaults.
     */
    public HudElement(String id, String displayName, float x, float y, float width, float height, float translateX, float translateY, float scale, float backgroundOpacity, float contentOpacity, boolean isEnabled) {
        this.id = id;
        this.displayName = displayName;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.translateX = translateX;
        this.translateY = translateY;
        this.scale = scale;
        this.backgroundOpacity = backgroundOpacity;
        this.contentOpacity = contentOpacity;
        this.isEnabled = isEnabled;
        // register the stored options with their defaults
        getTranslateX();
        getTranslateY();
        getScale();
        getBackgroundOpacity();
        getContentOpacity();
        isEnabled();
        // The element is added to HudHandler.elements last, after its fields and options are in
        // place.
        HudHandler.elements.add(this);
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static void initStringConstants() {
        // Six slots, one per suffix index; 0 and 2 use decryptDesKeyed, 1, 3 and 4 use xorDecode,
        // and 5 uses decryptDes.
        stringConstants = new String[intConstants[11]];
        stringConstants[intConstants[0]] = decryptDesKeyed("", "");
        stringConstants[intConstants[1]] = xorDecode("", "");
        stringConstants[intConstants[2]] = decryptDesKeyed("", "");
        stringConstants[intConstants[3]] = xorDecode("", "");
        stringConstants[intConstants[4]] = xorDecode("", "");
        stringConstants[intConstants[5]] = decryptDes("", "");
    }

    /**
     * The whole digest of key is the key, with no truncation. Input is Base64-decoded, decrypted
     * and read as UTF-8. Any exception is printed and null is returned, so that slot then holds
     * null.
     */
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDesKeyed(String encoded, String key) {
        try {
            // Arrays.copyOf cuts or zero-pads the digest to intConstants[12], 8 bytes, the length
            // of a DES key.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[12]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failures print and fall through to null, as in decryptDes.
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    /**
     * Base64-decodes to UTF-8 text, then XORs each char with the key char at the same position
     * modulo the key length: with a 3-char key, char 4 uses keyChars[1].
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        final char[] toCharArray = encoded.toCharArray();
        final int length = toCharArray.length;
        int i = intConstants[0];
        while (isLessThan(i, length)) {
            final char c = toCharArray[i];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            // keyIndex and i start at 0 and step together, so the key restarts from its first char
            // after every key-length chars.
            ++keyIndex;
            ++i;
        }
        return String.valueOf(result);
    }

    private static void initIntConstants() {
        intConstants = new int[13];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
        intConstants[4] = 4;
        intConstants[5] = 5;
        // Slots 6 to 10 are passed unchanged to the GL11 calls in draw().
        intConstants[6] = 0x100;
        intConstants[7] = 0x1701;
        intConstants[8] = 0x0B57;
        intConstants[9] = 0x1700;
        intConstants[10] = 0x0BE2;
        // Slot 11 sizes the suffix table, and slot 12 is the key byte count.
        intConstants[11] = 6;
        intConstants[12] = 8;
    }
}
