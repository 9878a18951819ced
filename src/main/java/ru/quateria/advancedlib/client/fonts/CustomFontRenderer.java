/*
 * Draws and measures text for the game's GUI using Slick UnicodeFont instances built from font
 * files loaded as game resources and cached by font name and whole-number size. Every draw or
 * measure call first sets the size on the shared CustomFont, so `get` picks the matching cached
 * UnicodeFont. Text may carry RGBSettings markup: the coloured draw path splits it into parts,
 * colours each part or character, and advances the pen by measured widths. The no-colour variants
 * measure and draw the raw string. The static initializer must fill the index table before the
 * string table, because every decode and table lookup indexes through `intConstants`.
 */
package ru.quateria.advancedlib.client.fonts;

import java.awt.Color;
import java.awt.Font;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.UnicodeFont;
import org.newdawn.slick.font.effects.ColorEffect;

import ru.quateria.advancedlib.client.utils.AdvancedPair;
import ru.quateria.advancedlib.client.utils.RenderUtils;

public class CustomFontRenderer {
    public static final String FONT_GLYPHS;
    /**
     * Slick colour objects keyed by packed int colour, filled lazily by getColor so each distinct
     * colour is built only once.
     */
    private static final Map colors;
    private static String[] stringTable;
    private static int[] intConstants;
    /**
     * UnicodeFont instances keyed by font name followed by the truncated size, filled by get; a
     * font that failed to load is not stored.
     */
    public static Map cache;

    /**
     * Shadow and text share a fixed opacity of 1.0, which becomes 255 in the full overload.
     */
    public static void drawShadowText(CustomFont font, String text, float x, float y, float size, int foregroundColor, int shadowColor, float shadowOffsetX, float shadowOffsetY, PlaceType placeType) {
        drawShadowText(font, text, x, y, size, foregroundColor, shadowColor, shadowOffsetX, shadowOffsetY, placeType, 1.0F, 1.0F);
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Keeps whatever size the font already holds and draws in opaque white at the default
     * placement.
     */
    public static void drawStringNoColor(CustomFont font, String text, float x, float y) {
        drawStringNoColor(font, text, x, y, font.size, Color.WHITE.getRGB(), PlaceType.DEFAULT);
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    /**
     * Draws the whole string in one call with no markup splitting, so any RGBSettings codes are
     * passed to the font as literal text. The GL state set up here is reverted afterwards:
     * texturing is re-enabled, the current colour is reset to opaque white and blending is turned
     * off, so later rendering inherits no tint.
     */
    public static void drawStringWithMaxWidthNoColor(String text, float x, float y, CustomFont font, int color) {
        if (isNotNull(text)) {
            UnicodeFont unicodeFont = get(font);
            GL11.glPushMatrix();
            GL11.glEnable(intConstants[2]);
            GL11.glDisable(intConstants[3]);
            GL11.glEnable(intConstants[2]);
            GL11.glBlendFunc(intConstants[4], intConstants[5]);
            unicodeFont.drawString(x, y, text, getColor(color));
            GL11.glEnable(intConstants[3]);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glDisable(intConstants[2]);
            GL11.glScalef(1.0F, 1.0F, 1.0F);
            GL11.glDisable(intConstants[2]);
            GL11.glPopMatrix();
        }
    }

    /**
     * Size must be set before measuring, since width and height come from the cached font for the
     * current size.
     */
    public static void drawStringNoColor(CustomFont font, String text, float x, float y, float size, int color, PlaceType placeType) {
        font.setSize(size);
        float width = getStringWidthNoColor(font, text);
        float height = getStringHeight(font, text);
        // Positions are cast to int, so for example 10.7 becomes 10 and text lands on whole
        // pixels.
        drawStringWithMaxWidthNoColor(text, (int) RenderUtils.processXPosition(x, width, placeType), (int) RenderUtils.processYPosition(y, height, placeType), font, color);
    }

    /**
     * Uses the text colour for the shadow too, at half opacity: 255 × 0.5 = 127.5, truncated to
     * 127.
     */
    public static void drawShadowText(CustomFont font, String text, float x, float y, float size, int color, float shadowOffsetX, float shadowOffsetY, PlaceType placeType) {
        drawShadowText(font, text, x, y, size, color, shadowOffsetX, shadowOffsetY, placeType, 1.0F, 0.5F);
    }

    private static boolean isLessThan(int i1, int i2) {
        return i1 < i2;
    }

    public static void drawString(CustomFont font, String text, float x, float y, float size, int color, PlaceType placeType) {
        font.setSize(size);
        float width = getStringWidth(font, text);
        float height = getStringHeight(font, text);
        // Both flags are false, so the colour passes through processTextColor unchanged apart from
        // caching.
        drawStringWithMaxWidth(text, (int) RenderUtils.processXPosition(x, width, placeType), (int) RenderUtils.processYPosition(y, height, placeType), font, color, intConstants[0] != 0, intConstants[0] != 0);
    }

    public static int getStringHeight(CustomFont font, String text, float size) {
        font.setSize(size);
        return getStringHeight(font, text);
    }

    public static void drawStringNoColor(CustomFont font, String text, float x, float y, float textSize) {
        font.setSize(textSize);
        drawStringNoColor(font, text, x, y);
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXor(String base64, String key) {
        base64 = new String(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyArray = key.toCharArray();
        // The key index advances alongside the input index and wraps with modulo, so the key
        // repeats over longer input.
        int j = intConstants[0];
        char[] base64Chars = base64.toCharArray();
        int length = base64Chars.length;
        int i = intConstants[0];
        while (isLessThan(i, length)) {
            char c = base64Chars[i];
            result.append((char) (c ^ keyArray[j % keyArray.length]));
            ++j;
            ++i;
        }

        return String.valueOf(result);
    }

    public static void drawShadowText(CustomFont font, String text, float x, float y, float size, int color, float shadowOffsetX, float shadowOffsetY, PlaceType placeType, float alpha, float shadowAlpha) {
        drawShadowText(font, text, x, y, size, color, color, shadowOffsetX, shadowOffsetY, placeType, alpha, shadowAlpha);
    }

    public static float getStringWidthNoColor(CustomFont font, String text, float textSize) {
        font.setSize(textSize);
        return getStringWidthNoColor(font, text);
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    public static void drawString(CustomFont font, String text, float x, float y, float textSize) {
        font.setSize(textSize);
        drawString(font, text, x, y);
    }

    public static float getStringWidth(CustomFont font, String text, float size) {
        font.setSize(size);
        return getStringWidth(font, text);
    }

    /**
     * A null string measures 0; otherwise markup is stripped by joining only the text halves of
     * each split part before measuring.
     */
    public static float getStringWidth(CustomFont font, String text) {
        if (isNull(text)) {
            return 0.0F;
        } else {
            UnicodeFont unicodeFont = get(font);
            return unicodeFont.getWidth(RGBSettings.split(text).stream().map(AdvancedPair::getFirst).collect(Collectors.joining()));
        }
    }

    public static void drawStringWithShadow(CustomFont font, String text, float x, float y, float textSize, int color, PlaceType placeType) {
        font.setSize(textSize);
        // The shadow offset scales with size, for example 20 × 0.12 = 2.4 units right and down.
        float offset = textSize * 0.12F;
        int opacity = ColorUtils.getOpacity(color);
        // The shadow keeps the caller's opacity but takes its RGB from a decoded table entry; it
        // is drawn first so the real text lands on top.
        int shadowColor = ColorUtils.setOpacity(Color.decode(stringTable[intConstants[11]]).getRGB(), opacity);
        drawString(font, text, x + offset, y + offset, textSize, shadowColor, placeType);
        drawString(font, text, x, y, textSize, color, placeType);
    }

    // Index table: 0, 1, GL capability/blend constants and small indices
    private static void initIntConstants() {
        intConstants = new int[14];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 0x0BE2; // GL_BLEND
        intConstants[3] = 0x0DE1; // GL_TEXTURE_2D
        intConstants[4] = 0x0302; // GL_SRC_ALPHA
        intConstants[5] = 0x0303; // GL_ONE_MINUS_SRC_ALPHA
        intConstants[6] = 2;
        intConstants[7] = 3;
        intConstants[8] = 4;
        intConstants[9] = 5;
        intConstants[10] = 6;
        intConstants[11] = 7;
        intConstants[12] = 8;
        intConstants[13] = 9;
    }

    /**
     * Runs after initIntConstants because the array length and every slot index come from
     * intConstants.
     */
    private static void initStringTable() {
        stringTable = new String[intConstants[13]];
        stringTable[intConstants[0]] = decodeXor("", "");
        stringTable[intConstants[1]] = decodeXor("", "");
        stringTable[intConstants[6]] = decryptDes("", "");
        stringTable[intConstants[7]] = decryptWithDigestKey("", "");
        stringTable[intConstants[8]] = decodeXor("", "");
        stringTable[intConstants[9]] = decryptWithDigestKey("", "");
        stringTable[intConstants[10]] = decodeXor("", "");
        stringTable[intConstants[11]] = decodeXor("", "");
        stringTable[intConstants[12]] = decryptWithDigestKey("", "");
    }

    /**
     * Reads the font file through the resource manager, builds an AWT font from it and wraps it in
     * a UnicodeFont with the glyph set from the table and a white colour effect. White glyphs let
     * the colour passed at draw time tint them. A glyph-loading failure is only printed and the
     * font is still returned; any other failure returns null.
     */
    private static UnicodeFont getFont(CustomFont customFont, int size) {
        try (InputStream stream = Minecraft.func_71410_x().func_110442_L().func_110536_a(new ResourceLocation(customFont.getLocationId(), String.valueOf(new StringBuilder().append(stringTable[intConstants[0]]).append(customFont.font)))).func_110527_b()) {
            Font awtFont = Font.createFont(intConstants[0], stream);
            UnicodeFont font = new UnicodeFont(awtFont, size, intConstants[0] != 0, intConstants[0] != 0);
            font.addGlyphs(stringTable[intConstants[1]]);
            font.getEffects().add(new ColorEffect(java.awt.Color.white));
            font.setDisplayListCaching(intConstants[1] != 0);

            try {
                font.loadGlyphs();
            } catch (SlickException e) {
                e.printStackTrace();
            }
            return font;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The key joins name and truncated size, so sizes 18.2 and 18.9 both map to "<name>18" and
     * share one font. If getFont returns null, computeIfAbsent records nothing, so the load is
     * tried again on the next call.
     */
    public static UnicodeFont get(CustomFont customFont) {
        int size = (int) customFont.size;
        return (UnicodeFont) cache.computeIfAbsent(String.valueOf(new StringBuilder().append(customFont.font).append(size)), (key) -> getFont(customFont, size));
    }

    /**
     * Looks up by boxed int; on a miss it builds the colour from the packed value and stores it
     * for later calls.
     */
    private static org.newdawn.slick.Color getColor(int color) {
        org.newdawn.slick.Color cached = (org.newdawn.slick.Color) colors.get(color);
        if (isNotNull(cached)) {
            return cached;
        } else {
            org.newdawn.slick.Color newColor = new org.newdawn.slick.Color(color);
            colors.put(color, newColor);
            return newColor;
        }
    }

    /**
     * Measures the raw string, markup included, unlike getStringWidth.
     */
    public static float getStringWidthNoColor(CustomFont font, String text) {
        if (isNull(text)) {
            return 0.0F;
        } else {
            UnicodeFont unicodeFont = get(font);
            return unicodeFont.getWidth(text);
        }
    }

    public static void drawShadowText(CustomFont font, String text, float x, float y, float size, int color, int shadowColor, float shadowOffsetX, float shadowOffsetY, PlaceType placeType, float alpha, float shadowAlpha) {
        // The shadow pass runs first with shadow and opacity transfer on; alpha is scaled to
        // 0–255, for example 0.5 gives 127.
        drawString(font, text, x + shadowOffsetX, y + shadowOffsetY, size, ColorUtils.setOpacity(shadowColor, (int) (255.0D * shadowAlpha)), placeType, intConstants[1] != 0, intConstants[1] != 0);
        // The main pass turns shadow off but keeps opacity transfer on.
        drawString(font, text, x, y, size, ColorUtils.setOpacity(color, (int) (255.0D * alpha)), placeType, intConstants[0] != 0, intConstants[1] != 0);
    }

    public static int getStringHeight(CustomFont font, String text, int textHeight, float size) {
        font.setSize(size);
        return getStringHeight(font, text);
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    public static void drawStringScaled(CustomFont font, String text, float x, float y, float textSize, int color, PlaceType placeType, float stringWidth, float scaleMultiplier) {
        // The width is measured at whatever size the font currently holds, since nothing sets it
        // first. The ratio is clamped to [0, scaleMultiplier]: a target of 100 against a width of
        // 200 gives 0.5, so size 20 draws at 10.
        float factor = MathHelper.func_76131_a(stringWidth / getStringWidth(font, text), 0.0F, scaleMultiplier);
        drawString(font, text, x, y, textSize * factor, color, placeType);
    }

    public static int getStringHeight(CustomFont font, String text) {
        UnicodeFont unicodeFont = get(font);
        // Height is measured on the markup-free text, with parts joined by a table entry.
        return unicodeFont.getHeight(RGBSettings.split(text).stream().map(AdvancedPair::getFirst).collect(Collectors.joining(stringTable[intConstants[10]])));
    }

    private static String decryptDes(String src, String keyStr) {
        try {
            // The digest of the key string is cut to its first 8 bytes, which is the key length
            // DES takes.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), intConstants[12]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE; the input is Base64-decoded before decryption, and
            // any failure yields null.
            cipher.init(intConstants[6], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(src.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isPositive(int i1) {
        return i1 > 0;
    }

    public static void drawString(CustomFont font, String text, float x, float y, float size, int color, PlaceType placeType, boolean shadow, boolean transferOpacity) {
        font.setSize(size);
        float width = getStringWidth(font, text);
        float height = getStringHeight(font, text);
        drawStringWithMaxWidth(text, (int) RenderUtils.processXPosition(x, width, placeType), (int) RenderUtils.processYPosition(y, height, placeType), font, color, shadow, transferOpacity);
    }

    /**
     * Same Base64-then-decrypt flow as decryptDes, but the full digest is the key and the
     * algorithm names come from the given strings; failures return null.
     */
    private static String decryptWithDigestKey(String src, String keyStr) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[6], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(src.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Draws at the font's current size in opaque white with default placement.
     */
    public static void drawString(CustomFont font, String text, float x, float y) {
        drawString(font, text, x, y, font.size, Color.WHITE.getRGB(), PlaceType.DEFAULT);
    }

    /**
     * Draws markup-aware text part by part, moving the pen right from x by each drawn piece's
     * measured width. Parts with a fixed colour are drawn in one call; the others are drawn one
     * character at a time so each can take its own colour.
     */
    public static void drawStringWithMaxWidth(String text, float x, float y, CustomFont font, int color, boolean shadow, boolean transferOpacity) {
        if (isNotNull(text)) {
            List<AdvancedPair<String, RGBSettings>> parts = RGBSettings.split(text);
            float currentOffset = x;

            UnicodeFont unicodeFont = get(font);
            GL11.glPushMatrix();
            GL11.glEnable(intConstants[2]);
            GL11.glDisable(intConstants[3]);
            GL11.glEnable(intConstants[2]);
            GL11.glBlendFunc(intConstants[4], intConstants[5]);
            int index = intConstants[0];
            for (AdvancedPair<String, RGBSettings> pair : parts) {
                String txt = pair.getFirst();
                RGBSettings settings = pair.getSecond();

                if (isNonZero(settings.isFixedColor() ? 1 : 0)) {
                    // Takes the colour at index 0 when it exists; otherwise it falls back to the
                    // caller's colour.
                    int fixedColor = Optional.ofNullable(settings.getColorAt(intConstants[0])).map(IColor::toInt).orElse(color);
                    unicodeFont.drawString(currentOffset, y, String.valueOf(new StringBuilder().append(settings.getFormatString()).append(txt)), processTextColor(fixedColor, color, shadow, transferOpacity));
                    // The advance measures the format prefix plus the text through getStringWidth,
                    // which strips markup again, so only visible characters add width.
                    currentOffset += getStringWidth(font, String.valueOf(new StringBuilder().append(settings.getFormatString()).append(txt)));
                } else {
                    // Per-character colouring
                    for (int i = intConstants[0]; isLessThan(i, txt.length()); ++i) {
                        // Characters without an entry in the settings use the caller's colour.
                        int charColor = Optional.ofNullable(settings.getColorAt(i)).map(IColor::toInt).orElse(color);
                        unicodeFont.drawString(currentOffset, y, String.valueOf(new StringBuilder().append(settings.getFormatString()).append(txt.charAt(i))), processTextColor(charColor, color, shadow, transferOpacity));
                        currentOffset += getStringWidth(font, String.valueOf(new StringBuilder().append(settings.getFormatString()).append(txt.charAt(i))));
                    }
                }

                // After each part, the next part is inspected; when it is non-empty and none of
                // the three table-driven tests on its first character and this part's ending
                // match, half the width of another table entry is added as extra spacing.
                ++index;
                if (isLessThan(index, parts.size())) {
                    if (isPositive(parts.get(index).getFirst().length()) && isZero(parts.get(index).getFirst().substring(intConstants[0], intConstants[1]).equals(stringTable[intConstants[6]]) ? 1 : 0) && isZero(txt.endsWith(stringTable[intConstants[7]]) ? 1 : 0) && isZero(parts.get(index).getFirst().substring(intConstants[0], intConstants[1]).startsWith(stringTable[intConstants[8]]) ? 1 : 0)) {
                        currentOffset += getStringWidth(font, stringTable[intConstants[9]]) / 2.0F;
                    }
                }
            }

            GL11.glEnable(intConstants[3]);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glDisable(intConstants[2]);
            GL11.glScalef(1.0F, 1.0F, 1.0F);
            GL11.glDisable(intConstants[2]);
            GL11.glPopMatrix();
        }
    }

    /**
     * Shadow darkening is applied before opacity transfer, so the shadowed colour then takes the
     * opacity rule against defaultColor. The result goes through the colour cache.
     */
    public static org.newdawn.slick.Color processTextColor(int color, int defaultColor, boolean isShadow, boolean transferOpacity) {
        if (isNonZero(isShadow ? 1 : 0)) {
            color = ColorUtils.getShadowColor(color);
        }

        if (isNonZero(transferOpacity ? 1 : 0)) {
            color = ColorUtils.transferOpacity(color, defaultColor);
        }

        return getColor(color);
    }

    static {
        // Order matters: the int table sizes and indexes the string table, FONT_GLYPHS reads a
        // string-table slot, and the maps are created before any draw call can reach get or
        // getColor.
        initIntConstants();
        initStringTable();
        FONT_GLYPHS = stringTable[intConstants[12]];
        cache = new HashMap();
        colors = new HashMap();
    }

}
