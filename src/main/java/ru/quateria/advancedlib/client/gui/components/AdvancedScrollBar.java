/*
 * Draws a vertical scroll bar thumb inside a fixed track and turns mouse wheel and drag input into
 * a scroll offset. Each frame the owner calls draw, which stores the track geometry, advances the
 * wheel velocity in updateScroll, sizes the thumb from content height against visible height,
 * applies dragging and renders either textures or layered coloured rectangles. handleMouseInput
 * feeds wheel steps into scrollSpeed and mouseClicked starts a drag; the next draw acts on both.
 * The offset is kept in track units and converted to content units by getCurrentScroll.
 */
package ru.quateria.advancedlib.client.gui.components;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.gui.GuiScreenAdvanced;
import ru.quateria.advancedlib.client.utils.AdvancedPair;
import ru.quateria.advancedlib.client.utils.RenderUtils;

public class AdvancedScrollBar {
    /**
     * Shared table of small ints used as array indices, boolean flags, a mouse button and a GL
     * capability; it must be filled before colorHexStrings or any instance is built.
     */
    private static int[] intConstants;
    private final int layer;
    /**
     * Overwritten on every draw; mouseClicked and updateScroll read the values stored by the last
     * draw, so before the first draw they are all 0.
     */
    float xPos, yPos, width, height, contentHeight, contentAreaHeight, scrollAreaX, scrollAreaY, scrollAreaWidth, scrollAreaHeight;
    /**
     * scrollSpeed is the wheel velocity in track units per second before ScaleGui scaling;
     * spriteHeight is the thumb height computed by the previous draw.
     */
    private float diffTime, spriteHeight, scrollSpeed = 0f;
    private long currentTime;
    ResourceLocation background, scrollSprite, scrollSpriteHover, scrollSpriteClicked;
    AdvancedPair<Color, Float> backgroundColor, spriteColor, spriteColorHover, spriteColorClicked, bottomColor, sidesColor, topShadow, bottomShadow;
    /**
     * currentScroll is the thumb's offset from the track top, kept within 0 to height -
     * spriteHeight; lastMouseY of 0 is treated as "no previous pointer position".
     */
    private float currentScroll, lastMouseY;
    /**
     * Content units per track unit, set in draw and applied by getCurrentScroll.
     */
    private float scrollRatio;

    public boolean isActive = intConstants[0] != 0;
    boolean isScrolling;
    private final GuiScreenAdvanced gui;
    boolean mouseDown;
    private static String[] colorHexStrings;

    static {
        // Order matters: initColorStrings indexes intConstants. Both static fields are declared
        // without initializers, so nothing overwrites what these calls store.
        initIntConstants();
        initColorStrings();
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static void initColorStrings() {
        // Each slot is filled by one of three decoders; decryptDes and decryptWithKey return null
        // when decoding throws, and that value then reaches Color.decode in the constructor.
        colorHexStrings = new String[intConstants[9]];
        colorHexStrings[intConstants[1]] = decodeXor("", "");
        colorHexStrings[intConstants[0]] = decodeXor("", "");
        colorHexStrings[intConstants[2]] = decodeXor("", "");
        colorHexStrings[intConstants[3]] = decryptDes("", "");
        colorHexStrings[intConstants[4]] = decryptDes("", "");
        colorHexStrings[intConstants[5]] = decryptWithKey("", "");
        colorHexStrings[intConstants[6]] = decryptWithKey("", "");
        colorHexStrings[intConstants[7]] = decryptDes("", "");
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * @deprecated метод ничего не делает
     */
    @Deprecated
    public AdvancedScrollBar setScrollSpeed(float speed) {
        return this;
    }

    /**
     * compareDesc, compareAsc, compareDescOrder, compareDescSign and compareAscSign all return the
     * sign of a - b; they differ only for NaN, where the Desc variants return -1 and the Asc
     * variants return 1.
     */
    private static int compareDesc(float a, float b) {
        return a > b ? 1 : a == b ? 0 : -1;
    }

    private static int compareAsc(float a, float b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    public void handleMouseInput(int wheel) {
        // Wheel input is ignored unless this bar's layer is the screen's current layer, the bar is
        // active, no drag is in progress and the pointer is over the scroll area.
        if (notEquals(this.layer, this.gui.layer)) return;
        if (isZero(this.isActive ? 1 : 0)) return;

        if (isNonZero(this.isScrolling ? 1 : 0)) return;

        if (isNonZero(this.gui.isHover(this.scrollAreaX, this.scrollAreaY, this.scrollAreaWidth, this.scrollAreaHeight, this.layer) ? 1 : 0)) {

            // A negative wheel value adds velocity, which moves the thumb down; for example, one
            // notch gives scrollSpeed 444, which updateScroll turns into movement over the
            // following frames.
            if (isNegative(wheel)) {
                this.scrollSpeed += 444.0F;
                "".length();
                if ((0x4C ^ 0x19 ^ "  ".length() << " ".length()) < 0) return;
            } else if (isPositive(wheel)) {
                this.scrollSpeed -= 444.0F;
            }
        }
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static void initIntConstants() {
        intConstants = new int[10];
        intConstants[0] = " ".length();
        intConstants[1] = (13 + 117 - 31 + 43 ^ 33 + 101 - 80 + 142) & (0x78 ^ 0x29 ^ (0x47 ^ 0x5c) ^ -" ".length());
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x8c ^ 0xb6 ^ (0x44 ^ 0x7a);
        intConstants[5] = 0xb6 ^ 0xb3;
        intConstants[6] = 16 + 16 - -44 + 94 ^ 153 + 101 - 168 + 86;
        intConstants[7] = 0x5a ^ 0x5d;
        // GL_BLEND
        intConstants[8] = ~0x419 & 0xffb;
        intConstants[9] = 5 ^ 0x34 ^ (0xbc ^ 0x85);
    }

    private static int compareDescOrder(float a, float b) {
        return a > b ? 1 : a == b ? 0 : -1;
    }

    public void setCurrentScroll(float scroll) {
        this.currentScroll = scroll;
    }

    public void draw(float xPos, float yPos, float width, float height, float contentHeight, float scrollAreaX,
                     float scrollAreaY, float scrollAreaWidth, float scrollAreaHeight) {
        // Treats the track height as the visible content height, so the thumb size is height /
        // contentHeight of the track.
        draw(xPos, yPos, width, height, contentHeight, height, scrollAreaX, scrollAreaY, scrollAreaWidth, scrollAreaHeight);
    }

    private static String decryptDes(String encryptedInput, String keyString) {
        try {
            // Hashes keyString's UTF-8 bytes, keeps the first intConstants[9] bytes as a DES key,
            // then Base64-decodes and decrypts the input; any exception prints its stack trace and
            // yields null.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedInput.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    public void draw(float xPos, float yPos, float width, float height, float contentHeight, float contentAreaHeight,
                     float scrollAreaX, float scrollAreaY, float scrollAreaWidth, float scrollAreaHeight) {

        this.xPos = xPos;
        this.yPos = yPos;
        this.width = width;
        this.height = height;
        this.contentHeight = contentHeight;
        this.contentAreaHeight = contentAreaHeight;
        this.scrollAreaX = scrollAreaX;
        this.scrollAreaY = scrollAreaY;
        this.scrollAreaWidth = scrollAreaWidth;
        this.scrollAreaHeight = scrollAreaHeight;

        // Runs before spriteHeight is recomputed below, so the clamp in updateScroll uses the
        // previous frame's thumb height.
        updateScroll();

        // The push is matched by the pop at the end, so the glTranslatef that moves the thumb does
        // not leak into later rendering.
        GL11.glPushMatrix();
        GL11.glEnable(intConstants[8]);

        // Example: contentHeight 400 over a track of height 100 gives ratio 4, so a thumb offset
        // of 75 maps to a content offset of 300.
        this.scrollRatio = contentHeight / height;
        float newSpriteHeight;


        // Example: contentHeight 400, contentAreaHeight 100, height 100 gives a thumb of 100 / 400
        // * 100 = 25 and an active bar; otherwise the thumb fills the track and isActive is taken
        // from intConstants[1].
        if (isPositive(compareDescOrder(contentHeight, contentAreaHeight))) {
            newSpriteHeight = contentAreaHeight / contentHeight * height;
            this.isActive = intConstants[0] != 0;
            "".length();
            if (-(77 ^ 73) >= 0) return;
        } else {
            newSpriteHeight = height;
            this.isActive = intConstants[1] != 0;
        }

        this.spriteHeight = newSpriteHeight;

        // Applies the pointer movement since the last recorded Y: lastMouseY 120 and mouseY 130
        // call checkBounds(10), moving the thumb down 10 and clamping it.
        if (isNonZero(this.isScrolling ? 1 : 0) && isNonZero(compareDescOrder(this.lastMouseY, 0f))) {
            checkBounds(-(this.lastMouseY - this.gui.mouseY));
        }

        this.mouseDown = Mouse.isButtonDown(intConstants[1]);
        if (isNonZero(this.mouseDown ? 1 : 0)) {
            if (isNonZero(this.isActive ? 1 : 0)) {
                // Recording the pointer here makes the next frame's drag delta relative to this
                // frame.
                this.lastMouseY = this.gui.mouseY;
            }
        }

        if (isNonZero(this.isScrolling ? 1 : 0) && isNonZero(compareDescOrder(this.lastMouseY, 0f))) {
            this.currentScroll += this.lastMouseY - this.gui.mouseY;
        }

        // While the button read from intConstants[1] is not held, isScrolling is reassigned from
        // that same constant.
        if (isZero(this.mouseDown ? 1 : 0)) {
            this.isScrolling = intConstants[1] != 0;
        }

        ResourceLocation sprite = this.scrollSprite;
        AdvancedPair<Color, Float> color = this.spriteColor;
        // Picks the pressed look while dragging, the hover look when the pointer is over the thumb
        // at its current offset, and the normal look otherwise.
        if (isNonZero(this.isScrolling ? 1 : 0) && isNonZero(this.isActive ? 1 : 0)) {
            sprite = this.scrollSpriteClicked;
            color = this.spriteColorClicked;
            "".length();
            if ("  ".length() < " ".length()) return;
        } else if (isNonZero(this.gui.isHover(xPos, yPos + this.currentScroll, width, this.spriteHeight, this.layer) ? 1 : 0)) {
            sprite = this.scrollSpriteHover;
            color = this.spriteColorHover;
        }

        if (isNonZero(this.isActive ? 1 : 0)) {
            // A non-null sprite, which only the texture constructor supplies, selects the textured
            // path; the track texture is drawn before the translation, so only the thumb moves.
            if (isNotNull(sprite)) {
                RenderUtils.drawRect(xPos, yPos, width, height, this.background);
                GL11.glTranslatef(0, this.currentScroll, 0);
                RenderUtils.drawRect(xPos, yPos, width, newSpriteHeight, sprite);
                "".length();
                if (null != null) return;
            } else {
                // Coloured path: the track uses a fixed 0.6 alpha, then the translated thumb is
                // layered with a 15-unit bottom shadow, a 5-unit top shadow, an outline and a
                // 5-unit bottom edge, all scaled through ScaleGui.
                RenderUtils.drawColoredRectWidthHeight(xPos, yPos, width, height, this.backgroundColor.getFirst(), 0.6f);

                GL11.glTranslatef(0, this.currentScroll, 0);
                RenderUtils.drawColoredRectWidthHeight(xPos, yPos, width, newSpriteHeight, color.getFirst(),
                        color.getSecond());

                RenderUtils.drawColoredRectWidthHeight(xPos, yPos + newSpriteHeight - ScaleGui.get(15.0F),
                        width, ScaleGui.get(15.0F), this.bottomShadow.getFirst(), this.bottomShadow.getSecond());
                RenderUtils.drawColoredRectWidthHeight(xPos, yPos, width, ScaleGui.get(5.0F), this.topShadow
                        .getFirst(), this.topShadow.getSecond());

                RenderUtils.drawEmptyRectangle(xPos, yPos, width, newSpriteHeight - ScaleGui.get(5.0F),
                        this.sidesColor.getFirst(), this.sidesColor.getSecond(), ScaleGui.get(5.0F), intConstants[1] != 0,
                        intConstants[0] != 0, intConstants[0] != 0,
                        intConstants[0] != 0);
                RenderUtils.drawColoredRectWidthHeight(xPos, yPos + newSpriteHeight - ScaleGui.get(5.0F),
                        width, ScaleGui.get(5.0F), this.bottomColor.getFirst(), this.bottomColor.getSecond());
            }
        }

        GL11.glDisable(intConstants[8]);
        GL11.glPopMatrix();
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Same flow as decryptDes, but the whole digest is used as the key and the algorithm names
     * come from the given strings; any failure prints a stack trace and returns null.
     */
    private static String decryptWithKey(String encryptedInput, String keyString) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedInput.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    private static boolean notEquals(int a, int b) {
        return a != b;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // A click starts a drag only when it lands on the thumb as positioned by the last draw;
        // mouse coordinates are taken from the screen, not from the parameters.
        if (isZero(this.isActive ? 1 : 0)) return;
        if (isNonZero(this.gui.isHover(this.xPos, this.yPos + this.currentScroll, this.width, this.spriteHeight, this.layer) ? 1 : 0)) {
            this.isScrolling = intConstants[0] != 0;
        }
    }

    private void updateScroll() {
        // diffTime is the frame gap in seconds from System.nanoTime; on the first call currentTime
        // is 0, so the gap is large, but scrollSpeed starts at 0 and nothing moves.
        long time = System.nanoTime();
        long diff = time - this.currentTime;
        this.currentTime = time;
        this.diffTime = diff / (1E9f);
        this.currentScroll += ScaleGui.get(this.scrollSpeed * this.diffTime);
        // Damps velocity in proportion to frame time: speed 444 with diffTime 0.016 moves the
        // thumb ScaleGui.get(7.104) and leaves 444 - 28.416 = 415.584.
        this.scrollSpeed -= this.scrollSpeed * 4.0F * this.diffTime;

        // Hitting either end also zeroes the velocity so the thumb does not keep pressing against
        // the limit; with height 100 and thumb 25 the bottom limit is 75.
        if (isNotPositive(compareAscSign(this.currentScroll, 0f))) {
            this.scrollSpeed = 0f;
            this.currentScroll = 0f;
            "".length();
            if (-" ".length() >= 0) return;
        } else if (isPositive(compareDesc(this.currentScroll + this.spriteHeight, this.height))) {
            this.scrollSpeed = 0f;
            this.currentScroll = this.height - this.spriteHeight;
        }
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    private static int compareDescSign(float a, float b) {
        return a > b ? 1 : a == b ? 0 : -1;
    }

    public float getCurrentScroll() {
        // Converts the thumb offset to content units using the ratio from the last draw; it stays
        // 0 until draw has run.
        return this.currentScroll * this.scrollRatio;
    }

    private static int compareAscSign(float a, float b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    public void checkBounds(float delta) {
        // Clamps an offset change without touching scrollSpeed: current 70, delta 10, thumb 25,
        // height 100 gives 80 + 25 > 100, so the thumb is set to 75.
        float newScroll = this.currentScroll + delta;

        if (isNotPositive(compareAsc(newScroll, 0f))) {
            newScroll = 0;
        }

        if (isPositive(compareDescSign(newScroll + this.spriteHeight, this.height))) {
            this.currentScroll = this.height - this.spriteHeight;
            "".length();
            if ((64 + 94 - 76 + 94 ^ 81 + 58 - 46 + 100) < "   ".length()) return;
        } else {
            this.currentScroll = newScroll;
        }
    }

    public AdvancedScrollBar(GuiScreenAdvanced gui, int layer) {
        this.gui = gui;
        this.layer = layer;

        // Builds the eight colour and alpha pairs used by the coloured drawing path from the
        // decoded strings; no sprites are set, so draw uses coloured rectangles.
        this.backgroundColor = new AdvancedPair<>(Color.decode(colorHexStrings[intConstants[1]]), 0.6f);
        this.spriteColor = new AdvancedPair<>(Color.decode(colorHexStrings[intConstants[0]]), 1.0f);
        this.spriteColorHover = new AdvancedPair<>(Color.decode(colorHexStrings[intConstants[2]]), 1.0f);
        this.spriteColorClicked = new AdvancedPair<>(Color.decode(colorHexStrings[intConstants[3]]), 1.0f);

        this.bottomColor = new AdvancedPair<>(Color.decode(colorHexStrings[intConstants[4]]), 0.7f);
        this.sidesColor = new AdvancedPair<>(Color.decode(colorHexStrings[intConstants[5]]), 0.4f);
        this.topShadow = new AdvancedPair<>(Color.decode(colorHexStrings[intConstants[6]]), 1.0f);
        this.bottomShadow = new AdvancedPair<>(Color.decode(colorHexStrings[intConstants[7]]), 1.0f);
    }

    public AdvancedScrollBar(GuiScreenAdvanced gui, int layer, ResourceLocation background, ResourceLocation scrollSprite,
                             ResourceLocation scrollSpriteHover, ResourceLocation scrollSpriteClicked) {
        // Delegates for the colours and layer, then stores the four textures; a non-null sprite
        // makes draw use them instead of colours.
        this(gui, layer);
        this.background = background;
        this.scrollSprite = scrollSprite;
        this.scrollSpriteHover = scrollSpriteHover;
        this.scrollSpriteClicked = scrollSpriteClicked;
    }

    private static String decodeXor(String encryptedData, String secretKey) {
        // Base64-decodes the input to a UTF-8 string, then XORs each character with the key,
        // cycling through the key's characters by keyIndex modulo key length.
        encryptedData = new String(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decryptedData = new StringBuilder();
        char[] keyChars = secretKey.toCharArray();
        int keyIndex = intConstants[1];
        char[] cs = encryptedData.toCharArray();
        int n = cs.length;
        int n2 = intConstants[1];
        while (isLessThan(n2, n)) {
            char ch = cs[n2];
            decryptedData.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++n2;
            "".length();
            if (-" ".length() >= "  ".length()) return null;
        }
        return String.valueOf(decryptedData);
    }
}
