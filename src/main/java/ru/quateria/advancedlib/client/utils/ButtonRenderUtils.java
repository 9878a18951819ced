/*
 * Draws GUI buttons and returns each one's hover or press result. Plain and gradient buttons fill
 * their rectangle and then call drawButtonShadows, which draws a bevelled outline and works out
 * the pressed state from the mouse position and layer. The overloads without a pressed flag pass
 * true. drawDueButton draws a centered title and currency amount over a gradient button, and
 * drawHeaderButton draws a flat bevelled block whose three colors come from a string table filled
 * when the class loads. The static initializer fills the int table before the string table,
 * because the string table's size, indices and decryption all read the int table.
 */
package ru.quateria.advancedlib.client.utils;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.fonts.CustomFontRenderer;
import ru.quateria.advancedlib.client.fonts.FontTypes;
import ru.quateria.advancedlib.client.gui.GuiScreenAdvanced;
import ru.quateria.advancedlib.utils.BalanceType;

public class ButtonRenderUtils {
    public static boolean drawButton(GuiScreenAdvanced gui, float x, float y, float w, float h, int layer, Color color) {
        // lookupInts[1] is " ".length(), which is 1, so this overload always passes pressed =
        // true.
        return drawButton(gui, x, y, w, h, layer, color, lookupInts[1] != 0);
    }

    public static boolean drawDueButton(GuiScreenAdvanced gui, float x, float y, float w, float h, int layer, float fontHeight, float scale, BalanceType balanceSource, int balance, String title, Color from, Color to, float indent, String colorCode) {
        // Centers the text line vertically in the button; for example y=0, h=40 and fontHeight=10
        // give textY=15.
        float textY = y+h/2f-fontHeight/2f;
        float space = ScaleGui.get(10);
        float titleW = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, title, scale);
        // This first call only supplies the amount's width for centering. The amount is drawn
        // again below, after the background, so that it lies on top.
        float dueW = RenderUtils.drawCurrencyDue(x, textY, fontHeight, scale, balance, lookupInts[0] != 0, indent, colorCode);
        float totalWidth = titleW+space+dueW;
        // Centers title, gap and amount as one run; for example x=0, w=200, titleW=60, space=10
        // and dueW=30 give totalWidth=100 and textX=50.
        float textX = (x+w/2f)-totalWidth/2;
        boolean result = drawGradientButton(gui, x, y, w, h, layer, from, to);
        // The title is raised by fontHeight*0.09375 (0.0625*1.5) against the amount's baseline.
        CustomFontRenderer.drawString(FontTypes.minecraftFive, title, textX, textY-fontHeight*0.0625f*1.5f);
        RenderUtils.drawCurrencyDue(textX+titleW+space, textY, fontHeight, scale, balance, lookupInts[1] != 0, indent, colorCode);
        return result;
    }

    public static boolean drawHeaderButton(GuiScreenAdvanced gui, float x, float y, float w, float h, int layer) {
        boolean isHover = gui.isHover(x, y, w, h, layer);
        // The colors are decoded from the string table on every call rather than being cached.
        Color bottomRightColor = Color.decode(lookupStrings[lookupInts[0]]);
        Color topLeftColor = Color.decode(lookupStrings[lookupInts[1]]);
        Color fillColor = Color.decode(lookupStrings[lookupInts[2]]);
        RenderUtils.drawColoredRectWidthHeight(x, y, w, h, fillColor, 1);
        // The bottom strip is ScaleGui.get(10) tall and the right strip ScaleGui.get(5) wide, both
        // opaque. The top and left strips after them are drawn at half alpha.
        RenderUtils.drawColoredRectWidthHeight(x, y+h-ScaleGui.get(10), w, ScaleGui.get(10), bottomRightColor, 1);
        RenderUtils.drawColoredRectWidthHeight(x+w-ScaleGui.get(5), y, ScaleGui.get(5), h-0, bottomRightColor, 1);
        RenderUtils.drawColoredRectWidthHeight(x, y, w, ScaleGui.get(5), topLeftColor, 0.5f);
        RenderUtils.drawColoredRectWidthHeight(x, y+ScaleGui.get(5), ScaleGui.get(5), h-ScaleGui.get(5), topLeftColor, 0.5f);
        if (isNonZero(isHover ? 1 : 0))
            RenderUtils.drawEmptyRectangle(x, y, w, h, Color.WHITE, 0.25f, ScaleGui.get(5));
        return isHover;
    }

    public static boolean drawButton(GuiScreenAdvanced gui, float x, float y, float w, float h, int layer, Color color, boolean pressed) {
        RenderUtils.drawColoredRect(x, y, x+w, y+h, color);
        return drawButtonShadows(gui, x, y, w, h, layer, pressed);
    }

    public static boolean drawButtonShadows(GuiScreenAdvanced gui, float x, float y, float w, float h, int layer, boolean pressed) {
        float border = ScaleGui.get(5);
        // Pressed and hovered selects lookupInts[1], which is 1, giving a white outline and a true
        // result. Any other case selects lookupInts[0].
        int pressState = pressed && isNonZero(RenderUtils.isHover(x, y, w, h, gui.mouseX, gui.mouseY, layer, gui.layer) ? 1 : 0) ? lookupInts[1] : lookupInts[0];
        Color shadowColor = isNonZero(pressState) ? Color.WHITE : Color.BLACK;
        // The top and bottom bars span the full width, and the side bars fill only the rows
        // between them, so no corner is painted twice.
        RenderUtils.drawColoredRectWidthHeight(x, y, w, border, shadowColor, 1);
        RenderUtils.drawColoredRectWidthHeight(x, y+h-border, w, border, shadowColor, 1);
        RenderUtils.drawColoredRect(x, y+border, x+border, y+h-border, shadowColor, 1);
        RenderUtils.drawColoredRect(x+w-border, y+border, x+w, y+h-border, shadowColor, 1);
        // Shrinks the rectangle to the inside of the outline; with a border of 5 and w=100, the
        // inner width becomes 90.
        x+=border;
        y+=border;
        w-=border*2;
        h-=border*2;
        float innerBorder = ScaleGui.get(5);
        float alpha = 0.4f;
        // The inner bevel is dark on the bottom and right and light on the top and left, all at
        // 0.4 alpha.
        RenderUtils.drawColoredRect(x, y+h-innerBorder, x+w, y+h, Color.BLACK, alpha);
        RenderUtils.drawColoredRect(x+w-innerBorder, y, x+w, y+h-innerBorder, Color.BLACK, alpha);
        RenderUtils.drawColoredRect(x, y, x+w, y+innerBorder, Color.WHITE, alpha);
        RenderUtils.drawColoredRect(x, y+innerBorder, x+innerBorder, y+h, Color.WHITE, alpha);
        return isNonZero(pressState);
    }

    public static boolean drawGradientButton(GuiScreenAdvanced gui, float x, float y, float w, float h, int layer, Color from, Color to, boolean pressed) {
        RenderUtils.drawGradientRect(x, y, gui.getZLevel(), x+w, y+h, from.getRGB(), to.getRGB());
        return drawButtonShadows(gui, x, y, w, h, layer, pressed);
    }

    public static boolean drawGradientButton(GuiScreenAdvanced gui, float x, float y, float w, float h, int layer, Color from, Color to) {
        return drawGradientButton(gui, x, y, w, h, layer, from, to, lookupInts[1] != 0);
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    // Decodes a Base64 string encrypted with DES, keyed by the first bytes of the key's MD5 digest
    private static String decryptDes(String encoded, String key) {
        try {
            // MD5 yields 16 bytes, and Arrays.copyOf keeps only the first lookupInts[4] of them as
            // the key.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), lookupInts[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // lookupInts[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(lookupInts[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On any failure the stack trace is printed and null is returned, so the matching
            // table entry stays null.
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 string encrypted with Blowfish, keyed by the key's MD5 digest
    private static String decryptBlowfish(String encoded, String key) {
        try {
            // Unlike the DES path, the full 16-byte digest is used as the Blowfish key.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(lookupInts[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initLookupInts() {
        lookupInts = new int[5];
        lookupInts[0] = (231 + 13 - 101 + 102 ^ 97 + 55 - 30 + 70) & (0x33 ^ 0x11 ^ (0x73 ^ 0x64) ^ -" ".length());
        // Each of these entries is the length of a literal of spaces, so they are 1, 2 and 3.
        lookupInts[1] = " ".length();
        lookupInts[2] = "  ".length();
        lookupInts[3] = "   ".length();
        lookupInts[4] = (0xd2 ^0x87 ^ (0x23 ^ 0x7e));
    }

    private static void initLookupStrings() {
        // The table has lookupInts[3] slots, that is 3. Slots 1 and 2 come from lookupInts[1] and
        // lookupInts[2], and the remaining entry is stored at lookupInts[0].
        lookupStrings = new String[lookupInts[3]];
        lookupStrings[lookupInts[0]] = decryptBlowfish("xTkYTs4y3EA=", "CdMsJ");
        lookupStrings[lookupInts[1]] = decryptDes("OsDtIC6svJg=", "JVpQA");
        lookupStrings[lookupInts[2]] = decryptBlowfish("pqFzcuWckH0=", "XcUaT");
    }

    static {
        // This must run first: initLookupStrings and both decrypt helpers index into lookupInts.
        initLookupInts();
        initLookupStrings();
    }

    /**
     * These fields have no initializers, so declaring them after the static block does not reset
     * the values the block assigned.
     */
    private static String[] lookupStrings;
    private static int[] lookupInts;
}
