/*
 * Base screen for the mod's menus: it scales drawing through ScaleGui, tracks the cursor in
 * display pixels, turns mouse presses into a short-lived click flag that drawing code polls, and
 * sends mouse and Escape input to an optional modal pane whose layer gates hover tests. Each
 * frame, func_73863_a refreshes the mouse position and layer, sets an orthographic projection over
 * the full display size and draws the current tooltip. Subclasses then draw with drawNav,
 * drawHeader and the item and tooltip helpers, all of which rely on isHover and isClicked. The
 * header text, colours and click sound come from STRINGS, which the static initializer fills once
 * using three decoding helpers.
 */
package ru.quateria.advancedlib.client.gui;

import cpw.mods.fml.common.Loader;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.fonts.CustomFont;
import ru.quateria.advancedlib.client.fonts.CustomFontRenderer;
import ru.quateria.advancedlib.client.fonts.FontTypes;
import ru.quateria.advancedlib.client.fonts.PlaceType;
import ru.quateria.advancedlib.client.gui.components.Tabs;
import ru.quateria.advancedlib.client.utils.ButtonRenderUtils;
import ru.quateria.advancedlib.client.utils.RenderUtils;

public class GuiScreenAdvanced extends GuiScreen {
    /**
     * Cursor position in display pixels with Y counted from the top, set by updateMouse and
     * compared against ScaleGui-scaled rectangles in isHover.
     */
    public float mouseX = 0;
    public float mouseY = 0;
    public boolean hideCrosshair = false;
    /**
     * Pending-click flag and its timestamp in milliseconds: handleClick sets both, and isClicked
     * consumes the flag, honouring it only within 100 ms of the press.
     */
    public boolean isClickedBoolean = false;
    public Long lastClicked = 0L;
    public GuiScreen previousGui = null;
    public String guiName = null;
    private IModalPane currentModalPane = null;
    /**
     * Layer of the open modal pane, or 0 when there is none; isHover matches only elements drawn
     * at this layer.
     */
    public int layer = 0;
    /**
     * Filled by the name constructor with the Tabs constants that belong to this screen, in enum
     * declaration order.
     */
    public ArrayList<Tabs> tabs = new ArrayList<>();
    public Map<String, Object> cache = new HashMap<>();
    public static BufferedImage logo = null;
    /**
     * Static, so a change applies to every screen; each constructor resets it to ScaleGui.FULL_HD,
     * and init passes it to ScaleGui.update.
     */
    public static float minAspect = ScaleGui.FULL_HD;
    public String currentTab = null;
    public Tabs selectedTab;
    public Tooltip currentTooltip;

    // Strings are stored encrypted and decoded once when the class is loaded.
    private static final String[] STRINGS = new String[16];

    static {
        // Each index uses a fixed decoding helper; the DES and generic-cipher helpers print the
        // exception and store null if decoding throws.
        STRINGS[0] = decryptXor("", "");
        STRINGS[1] = decryptDes("", "");
        STRINGS[2] = decryptCipher("", "");
        STRINGS[3] = decryptXor("", "");
        STRINGS[4] = decryptCipher("", "");
        STRINGS[5] = decryptCipher("", "");
        STRINGS[6] = decryptDes("", "");
        STRINGS[7] = decryptXor("", "");
        STRINGS[8] = decryptDes("", "");
        STRINGS[9] = decryptDes("", "");
        STRINGS[10] = decryptCipher("", "");
        STRINGS[11] = decryptXor("", "");
        STRINGS[12] = decryptXor("", "");
        STRINGS[13] = decryptCipher("", "");
        STRINGS[14] = decryptDes("", "");
        STRINGS[15] = decryptXor("", "");
    }

    /**
     * Chains to the no-arg constructor to reset minAspect, then keeps every tab whose guiRequired
     * equals the name and selects the first one; with no match, tabs stays empty, selectedTab
     * stays null and drawNav draws nothing.
     */
    public GuiScreenAdvanced(String name) {
        this();
        guiName = name;
        Arrays.stream(Tabs.values()).filter(Objects::nonNull).filter(tab -> tab.guiRequired.equals(guiName)).forEach(tab -> { tabs.add(tab); });
        if (!tabs.isEmpty())
            selectedTab = tabs.get(0);
    }

    public GuiScreenAdvanced() {
        minAspect = ScaleGui.FULL_HD;
    }

    public void setPreviousGui(GuiScreen guiScreen) {
        previousGui = guiScreen;
    }

    /**
     * Lays tabs left to right as 320x70 design-unit boxes with a 10-unit gap, so the second tab
     * starts at x + 330; x and y are design units and are scaled at each use.
     */
    public void drawNav(float x, float y) {
        float width = 320;
        float height = 70;
        float margin = 10;
        for (Tabs tab : this.tabs) {
            boolean selected = false;
            // Uses layer 0, so tabs ignore the mouse while a modal pane at another layer is open.
            boolean hover = isHover(ScaleGui.get(x), ScaleGui.get(y), ScaleGui.get(width), ScaleGui.get(height), 0);
            if (tab.id.equals(selectedTab.id))
                selected = true;
            if (tab != selectedTab) {
                // The && short-circuit polls isClicked only for a hovered tab, so the pending
                // click is consumed only when the cursor is over a tab that is not yet selected.
                if (hover && isClicked()) {
                    selectedTab = tab;
                    selected = true;
                }
            }
            // Alpha of the black box: 1 when selected, 0.6 when hovered, 0.75 otherwise.
            float alpha = selected ? 1f : (hover ? 0.6f : 0.75f);
            RenderUtils.drawColoredRect(ScaleGui.get(x), ScaleGui.get(y), ScaleGui.get(x) + ScaleGui.get(width), ScaleGui.get(y) + ScaleGui.get(height), new Color(0, 0, 0), alpha);
            // The selected tab also draws a 10-unit stripe in its own colour across the screen at
            // y 230, inset 160 units on each side.
            if (selectedTab.id.equals(tab.id)) {
                RenderUtils.drawColoredRect(ScaleGui.get(160), ScaleGui.get(230), ScaleGui.screenWidth - ScaleGui.get(160), ScaleGui.get(230) + ScaleGui.get(10), new Color(tab.color), 1);
                selected = true;
            }
            // Label is centred on the box at y + 10 units and size 36, coloured with the tab
            // colour when selected, white when hovered and grey 170 otherwise.
            CustomFontRenderer.drawString(FontTypes.minecraftFive, tab.name, ScaleGui.get(x) + ScaleGui.get(width) / 2, ScaleGui.get(y) - ScaleGui.get(15) + ScaleGui.get(25), ScaleGui.get(36), selected ? tab.color : (hover ? new Color(255, 255, 255).getRGB() : new Color(170, 170, 170).getRGB()), PlaceType.CENTERED);
            x += (width + margin);
        }
    }

    /**
     * Base64-decodes s and decrypts it with DES, keyed by the first 8 bytes of a digest of the
     * key's UTF-8 bytes; any exception is printed and the method returns null.
     */
    private static String decryptDes(String s, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] decrypted = Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8));
            byte[] results = cipher.doFinal(decrypted);
            return new String(results, StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes s to UTF-8 text and XORs character i with key[i % key.length]; with a
     * three-character key, character 4 uses key[1]. Decoding errors are not caught and propagate
     * to the caller.
     */
    private static String decryptXor(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] k = key.toCharArray();
        for (int i = 0, j = 0; i < s.length(); i++) {
            char c = s.toCharArray()[i];
            sb.append((char) (c ^ k[j++ % k.length]));
        }
        return sb.toString();

    }

    /**
     * Same steps as decryptDes, except that the full digest becomes the key and the algorithm
     * comes from Cipher.getInstance; returns null on any exception.
     */
    private static String decryptCipher(String s, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decrypted = Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8));
            byte[] results = cipher.doFinal(decrypted);
            return new String(results, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public void drawGuiItem(ItemStack itemStack, float x, float y, float width, float height) {
        RenderUtils.drawGuiItem(itemStack, x, y, width, height);
    }

    public void setHideCrosshair(boolean hide) {
        hideCrosshair = hide;
    }

    public boolean isHideCrosshair() {
        return hideCrosshair;
    }

    /**
     * After the vanilla init, updates ScaleGui and replaces the screen's width and height with the
     * game's display size, so this screen works in raw pixels; the projection in func_73863_a and
     * the Y flip in updateMouse depend on this.
     */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        ScaleGui.update(minAspect);
        super.field_146294_l = super.field_146297_k.field_71443_c;
        super.field_146295_m = super.field_146297_k.field_71440_d;
    }

    public boolean isClicked() {
        return isClicked(false);
    }

    /**
     * Reads and clears the flag in one step, so only the first caller per press sees true, and the
     * flag is cleared even once the press has expired. With a press at t=1000, a poll at 1050
     * returns true and one at 1101 returns false. Unless silent, a true result plays the sound
     * named by STRINGS[0] at pitch 1.0.
     */
    public boolean isClicked(boolean silent) {
        boolean clicked = isClickedBoolean;
        isClickedBoolean = false;
        if ((lastClicked + 100L) < System.currentTimeMillis())
            return false;
        else {
            if (clicked && !silent) {
                Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(STRINGS[0]), 1.0F));
            }
            return clicked;
        }
    }

    /**
     * The modal pane sees mouse input first; vanilla handling still runs afterwards.
     */
    @Override
    public void func_146274_d() {
        if (currentModalPane != null)
            currentModalPane.handleMouseInput();
        super.func_146274_d();
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // Runs after vanilla processing, for any mouse button.
        handleClick(mouseX, mouseY, mouseButton);
    }

    /**
     * Public so that other code can record a click; the coordinates and button are ignored here.
     */
    public void handleClick(int mouseX, int mouseY, int mouseButton) {
        isClickedBoolean = true;
        lastClicked = System.currentTimeMillis();
    }

    public void exitGui() {
        // Displaying null closes the screen, and func_71381_h returns input focus to the game.
        super.field_146297_k.func_147108_a(null);
        super.field_146297_k.func_71381_h();
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        handleEscapeKey(typedChar, keyCode);
    }

    public void handleEscapeKey(char typedChar, int keyCode) {
        // Key code 1 is Escape in LWJGL. While a pane is open, Escape closes only the pane; other
        // keys, and Escape with no pane, get vanilla handling, which closes the screen on Escape.
        if (keyCode == 1 && currentModalPane != null) {
            currentModalPane.close();
        } else {
            super.func_73869_a(typedChar, keyCode);
        }
    }

    public void renderToolTip(ItemStack itemStack, int x, int y, int size) {
        // Tooltip lines come from the item, with the advanced-tooltips setting from the game
        // options. The first line gets the rarity colour code and the rest get grey.
        List textLines = itemStack.func_82840_a(super.field_146297_k.field_71439_g, super.field_146297_k.field_71474_y.field_82882_x);
        for (int i = 0; i < textLines.size(); i++) {
            if (i == 0) {
                textLines.set(i, itemStack.func_77953_t().field_77937_e + (String) textLines.get(i));
            } else {
                textLines.set(i, EnumChatFormatting.GRAY + (String) textLines.get(i));
            }
        }
        // Uses the item's own font renderer when it supplies one, otherwise the screen's.
        FontRenderer font = itemStack.func_77973_b().getFontRenderer(itemStack);
        drawHoveringText(textLines, x, y, size, font == null ? super.field_146289_q : font);
    }

    /**
     * Draws a scale-1 tooltip with a caller-chosen border colour, but only when exp equals
     * minColor. All GL attributes and the matrix are pushed first and popped at the end, so state
     * changes here do not leak.
     */
    protected void drawColoredHoveringText(List textLines, int x, int y, FontRenderer font, int borderColor, int minColor, int exp) {
        if (exp == minColor) {
            if (!textLines.isEmpty()) {
                GL11.glPushMatrix();
                // 1048575 is GL_ALL_ATTRIB_BITS, and 32826 is GL_RESCALE_NORMAL.
                GL11.glPushAttrib(1048575);
                GL11.glColor4f(1f, 1f, 1f, 1f);
                GL11.glDisable(GL11.GL_LIGHTING);
                RenderHelper.func_74518_a();
                GL11.glDisable(32826);
                RenderHelper.func_74518_a();
                GL11.glDisable(GL11.GL_LIGHTING);
                GL11.glDisable(GL11.GL_DEPTH_TEST);
                int maxLineWidth = 0;
                Iterator iterator = textLines.iterator();

                while (iterator.hasNext()) {
                    String s = (String) iterator.next();
                    int l = font.func_78256_a(s);

                    if (l > maxLineWidth) {
                        maxLineWidth = l;
                    }
                }

                // The box sits 12 px right of and 12 px above the cursor. Height is 8 for one
                // line, plus 2 for the title gap and 10 per further line, so three lines give 30.
                int tooltipX = x + 12;
                int tooltipY = y - 12;
                int tooltipHeight = 8;

                if (textLines.size() > 1) {
                    tooltipHeight += 2 + (textLines.size() - 1) * 10;
                }

                // Flips the box to the left of the cursor when it would cross the right edge, and
                // clamps it up from the bottom edge.
                if (tooltipX + maxLineWidth > this.field_146294_l) {
                    tooltipX -= 28 + maxLineWidth;
                }

                if (tooltipY + tooltipHeight + 6 > this.field_146295_m) {
                    tooltipY = this.field_146295_m - tooltipHeight - 6;
                }

                // Raises both the screen and item-renderer z levels to 300 so the tooltip covers
                // items; both are set back to 0 afterwards.
                this.field_73735_i = 300.0F;
                GuiScreen.field_146296_j.field_77023_b = 300.0F;
                // ARGB 0xF0100010. The five fills draw a top strip, a bottom strip, the body and
                // two side strips, leaving the corners notched.
                int backgroundColor = -267386864;
                func_73733_a(tooltipX - 3, tooltipY - 4, tooltipX + maxLineWidth + 3, tooltipY - 3, backgroundColor, backgroundColor);
                func_73733_a(tooltipX - 3, tooltipY + tooltipHeight + 3, tooltipX + maxLineWidth + 3, tooltipY + tooltipHeight + 4, backgroundColor, backgroundColor);
                func_73733_a(tooltipX - 3, tooltipY - 3, tooltipX + maxLineWidth + 3, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
                func_73733_a(tooltipX - 4, tooltipY - 3, tooltipX - 3, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
                func_73733_a(tooltipX + maxLineWidth + 3, tooltipY - 3, tooltipX + maxLineWidth + 4, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
                // Halves each RGB channel while keeping alpha: 0xFEFEFE clears each channel's low
                // bit so the shift cannot bleed into the next channel. For example, 0xFF8040C0
                // becomes 0xFF402060.
                int borderColorEnd = (borderColor & 16711422) >> 1 | borderColor & -16777216;
                // The side borders fade from borderColor to the darker end colour; the top edge is
                // solid borderColor and the bottom edge solid end colour.
                func_73733_a(tooltipX - 3, tooltipY - 3 + 1, tooltipX - 3 + 1, tooltipY + tooltipHeight + 3 - 1, borderColor, borderColorEnd);
                func_73733_a(tooltipX + maxLineWidth + 2, tooltipY - 3 + 1, tooltipX + maxLineWidth + 3, tooltipY + tooltipHeight + 3 - 1, borderColor, borderColorEnd);
                func_73733_a(tooltipX - 3, tooltipY - 3, tooltipX + maxLineWidth + 3, tooltipY - 3 + 1, borderColor, borderColor);
                func_73733_a(tooltipX - 3, tooltipY + tooltipHeight + 2, tooltipX + maxLineWidth + 3, tooltipY + tooltipHeight + 3, borderColorEnd, borderColorEnd);

                for (int lineIndex = 0; lineIndex < textLines.size(); ++lineIndex) {
                    String s1 = (String) textLines.get(lineIndex);
                    font.func_78261_a(s1, tooltipX, tooltipY, -1);

                    // The first line gets 2 extra pixels to separate the title.
                    if (lineIndex == 0) {
                        tooltipY += 2;
                    }

                    tooltipY += 10;
                }

                this.field_73735_i = 0.0F;
                GuiScreen.field_146296_j.field_77023_b = 0.0F;
                // Restores lighting, depth test and rescale-normal, then turns standard item
                // lighting off again before the attribute pop.
                GL11.glEnable(GL11.GL_LIGHTING);
                GL11.glEnable(GL11.GL_DEPTH_TEST);
                RenderHelper.func_74519_b();
                GL11.glEnable(32826);
                GL11.glColor4f(1f, 1f, 1f, 1f);
                RenderHelper.func_74518_a();
                GL11.glPopAttrib();
                GL11.glPopMatrix();
            }
        }
    }

    /**
     * Does not call super, so vanilla buttons are not drawn. Matrix modes 5889 and 5888 are
     * projection and modelview. The orthographic view spans the pixel-sized width and height with
     * Y down and depth 0 to 3000, and modelview moves to z -2000. Blending uses 770 and 771,
     * source alpha and one minus source alpha, with the alpha test disabled.
     */
    public void func_73863_a(int p_73863_1_, int p_73863_2_, float p_73863_3_) {
        updateMouse();
        updateLayerValue();
        GL11.glMatrixMode(5889);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, super.field_146294_l, super.field_146295_m, 0, 0, 3000);
        GL11.glMatrixMode(5888);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -2000);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.0001F);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(770, 771);
        // The current tooltip follows the cursor and is drawn at the end of this method.
        if (currentTooltip != null) {
            currentTooltip.x = mouseX;
            currentTooltip.y = mouseY;
            currentTooltip.draw();
        }
    }

    public void drawBackground(float alpha) {
        // Covers the whole display at the given alpha, then resets the colour to white so later
        // draws are not tinted.
        RenderUtils.drawRectShortLine(0, 0, super.field_146297_k.field_71443_c, super.field_146297_k.field_71440_d, 0, alpha);
        GL11.glColor4f(1, 1, 1, 1f);
    }

    public void updateMouse() {
        mouseX = Mouse.getX();
        // LWJGL counts Y from the bottom, so it is flipped against the screen height; with a
        // height of 1080, a Mouse.getY() of 80 gives mouseY 1000.
        mouseY = super.field_146295_m - Mouse.getY();
    }

    /**
     * Runs every frame, so the layer follows the pane and drops back to 0 once no pane is set.
     */
    public void updateLayerValue() {
        if (getCurrentModalPane() != null) {
            layer = getCurrentModalPane().getLayer();
        } else {
            layer = 0;
        }
    }

    /**
     * Applies the pane's layer immediately so hover checks in the same frame use it. Passing null
     * leaves the old layer until the next updateLayerValue.
     */
    public void setCurrentModalPane(IModalPane modalPane) {
        currentModalPane = modalPane;
        if (modalPane != null)
            layer = modalPane.getLayer();
    }

    public IModalPane getCurrentModalPane() {
        return currentModalPane;
    }

    public int getLayer() {
        return layer;
    }

    /**
     * Bounds are strict, so the edges do not count; the caller's layer must also equal the current
     * one, which disables layer-0 elements while a layer-1 pane is open.
     */
    public boolean isHover(double x, double y, double width, double height, int layer) {
        return mouseX > x && mouseX < x + width && mouseY > y && mouseY < y + height && layer == this.layer;
    }

    /**
     * size multiplies the 16-pixel item icon, so 2 draws 32x32.
     */
    public void drawGuiItem(ItemStack itemStack, float x, float y, float size) {
        RenderUtils.drawGuiItem(itemStack, x, y, size * 16, size * 16);
    }

    /**
     * A scaled version of the vanilla tooltip: every offset is multiplied by size and each line is
     * drawn under glScalef so glyphs grow too. No GL attributes are pushed, and lighting and depth
     * are left enabled on exit.
     */
    public void drawHoveringText(List textLines, int x, int y, int size, FontRenderer font) {
        if (!textLines.isEmpty()) {
            GL11.glDisable(32826);
            RenderHelper.func_74518_a();
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            int maxLineWidth = 0;
            Iterator iterator = textLines.iterator();

            while (iterator.hasNext()) {
                String s = (String) iterator.next();
                // Line widths are scaled here, so the edge checks below compare scaled pixels with
                // the pixel-sized screen.
                int l = font.func_78256_a(s) * size;

                if (l > maxLineWidth) {
                    maxLineWidth = l;
                }
            }

            int tooltipX = x + 12 * size;
            int tooltipY = y - 12 * size;
            int tooltipHeight = 8 * size;

            if (textLines.size() > 1) {
                tooltipHeight += 2 * size + (textLines.size() - 1) * 10 * size;
            }

            // At size 2, a flip moves the box 56 + maxLineWidth to the left.
            if (tooltipX + maxLineWidth > this.field_146294_l) {
                tooltipX -= 28 * size + maxLineWidth;
            }

            if (tooltipY + tooltipHeight + 6 * size > this.field_146295_m) {
                tooltipY = this.field_146295_m - tooltipHeight - 6 * size;
            }

            this.field_73735_i = 300.0F;
            GuiScreen.field_146296_j.field_77023_b = 300.0F;
            int backgroundColor = -267386864;
            func_73733_a(tooltipX - 3 * size, tooltipY - 4 * size, tooltipX + maxLineWidth + 3 * size, tooltipY - 3 * size, backgroundColor, backgroundColor);
            func_73733_a(tooltipX - 3 * size, tooltipY + tooltipHeight + 3 * size, tooltipX + maxLineWidth + 3 * size, tooltipY + tooltipHeight + 4 * size, backgroundColor, backgroundColor);
            func_73733_a(tooltipX - 3 * size, tooltipY - 3 * size, tooltipX + maxLineWidth + 3 * size, tooltipY + tooltipHeight + 3 * size, backgroundColor, backgroundColor);
            func_73733_a(tooltipX - 4 * size, tooltipY - 3 * size, tooltipX - 3 * size, tooltipY + tooltipHeight + 3 * size, backgroundColor, backgroundColor);
            func_73733_a(tooltipX + maxLineWidth + 3 * size, tooltipY - 3 * size, tooltipX + maxLineWidth + 4 * size, tooltipY + tooltipHeight + 3 * size, backgroundColor, backgroundColor);
            // Fixed ARGB 0x505000FF border, darkened by the same channel halving as in
            // drawColoredHoveringText.
            int borderColor = 1347420415;
            int borderColorEnd = (borderColor & 16711422) >> 1 | borderColor & -16777216;
            func_73733_a(tooltipX - 3 * size, tooltipY - 3 * size + 1 * size, tooltipX - 3 * size + 1 * size, tooltipY + tooltipHeight + 3 * size - 1 * size, borderColor, borderColorEnd);
            func_73733_a(tooltipX + maxLineWidth + 2 * size, tooltipY - 3 * size + 1 * size, tooltipX + maxLineWidth + 3 * size, tooltipY + tooltipHeight + 3 * size - 1 * size, borderColor, borderColorEnd);
            func_73733_a(tooltipX - 3 * size, tooltipY - 3 * size, tooltipX + maxLineWidth + 3 * size, tooltipY - 3 * size + 1 * size, borderColor, borderColor);
            func_73733_a(tooltipX - 3 * size, tooltipY + tooltipHeight + 2 * size, tooltipX + maxLineWidth + 3 * size, tooltipY + tooltipHeight + 3 * size, borderColorEnd, borderColorEnd);

            for (int lineIndex = 0; lineIndex < textLines.size(); ++lineIndex) {
                String s1 = (String) textLines.get(lineIndex);
                GL11.glPushMatrix();
                GL11.glTranslatef(tooltipX, tooltipY, 0f);
                GL11.glScalef(size, size, size);
                font.func_78261_a(s1, 0, 0, -1);
                GL11.glPopMatrix();

                if (lineIndex == 0) {
                    tooltipY += 2 * size;
                }

                tooltipY += 10 * size;
            }

            this.field_73735_i = 0.0F;
            GuiScreen.field_146296_j.field_77023_b = 0.0F;
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            RenderHelper.func_74519_b();
            GL11.glEnable(32826);
        }
    }

    /**
     * Per-tick update does nothing for this screen.
     */
    public void func_73876_c() {
    }

    /**
     * Draws a 100-unit header bar with a 10-unit black strip below it, a profile box with the
     * player's face and name, two strips above a 520-unit bar, a box whose colours and text depend
     * on canBack, and a back button.
     */
    public void drawHeader(int mouseX, int mouseY, boolean canBack) {
        RenderUtils.drawColoredRectWidthHeight(0, 0, ScaleGui.screenWidth, ScaleGui.get(100), Color.decode(STRINGS[1]), 1);
        RenderUtils.drawColoredRectWidthHeight(0, ScaleGui.get(100), ScaleGui.screenWidth, ScaleGui.get(10), Color.BLACK, 1);
        RenderUtils.drawEmptyRectangle(0, 0, ScaleGui.screenWidth, ScaleGui.get(100), Color.decode(STRINGS[2]), 1, ScaleGui.get(5));
        RenderUtils.drawEmptyRectangle(0, 0, ScaleGui.screenWidth, ScaleGui.get(100), Color.WHITE, 1, ScaleGui.get(5), true, false, true, false);
        if (logo != null) {
            float logoX = ScaleGui.get(logo.getWidth()) / 4;
            float logoY = ScaleGui.get(logo.getHeight()) / 4;
        }
        float profileWidth = ScaleGui.get(305);
        float profileHeight = ScaleGui.get(48);
        float profileX = ScaleGui.screenWidth - ScaleGui.get(274) - profileWidth;
        float profileY = ScaleGui.get(18);
        RenderUtils.drawComponentBackground(profileX, profileY, profileWidth, profileHeight, Color.decode(STRINGS[3]), Color.BLACK, 1);

        // Binds the local player's skin texture. drawSelectedPart then draws its 8x8 region at
        // (8,8) scaled to 38 units, passing a texture height of 64 when the mod named by
        // STRINGS[4] is loaded and 32 otherwise.
        field_146297_k.func_110434_K().func_110577_a(field_146297_k.field_71439_g.func_110306_p());
        boolean modLoaded = Loader.isModLoaded(STRINGS[4]);
        GL11.glPushMatrix();
        {
            GL11.glTranslatef(profileX + ScaleGui.get(5), profileY + ScaleGui.get(5), 0);
            RenderUtils.drawSelectedPart(0, 0, 8, 8, 8, 8, ScaleGui.get(38), ScaleGui.get(38), 64, modLoaded ? 64 : 32);
        }
        GL11.glPopMatrix();
        CustomFont font = FontTypes.minecraftRus;
        CustomFontRenderer.drawString(font, field_146297_k.field_71439_g.getDisplayName(), profileX + ScaleGui.get(53), profileY + ScaleGui.get(13), ScaleGui.get(24), 0xffffff, PlaceType.DEFAULT);

        float xpWidth = ScaleGui.get(510);
        float xpHeight = ScaleGui.get(49);
        float xpX = ScaleGui.screenWidth - ScaleGui.get(64) - xpWidth;
        float xpY = ScaleGui.get(76);
        RenderUtils.drawColoredRectWidthHeight(xpX, xpY - ScaleGui.get(5), ScaleGui.get(510), ScaleGui.get(5), Color.decode(STRINGS[5]), 1);
        RenderUtils.drawColoredRectWidthHeight(ScaleGui.screenWidth - ScaleGui.get(59) - ScaleGui.get(520), ScaleGui.get(76), ScaleGui.get(520), ScaleGui.get(24), Color.decode(STRINGS[6]), 1);

        float k2Width = ScaleGui.get(210);
        float k2Height = ScaleGui.get(48);
        float k2X = ScaleGui.screenWidth - ScaleGui.get(59) - k2Width;
        float k2Y = ScaleGui.get(18);
        RenderUtils.drawComponentBackground(k2X, k2Y, k2Width, k2Height, (canBack ? Color.decode(STRINGS[7]) : Color.decode(STRINGS[8])), (canBack ? Color.decode(STRINGS[9]) : Color.decode(STRINGS[10])), 0.5f);
        CustomFontRenderer.drawString(FontTypes.minecraftRus,
                (canBack ? STRINGS[11] : STRINGS[12]),
                k2X + k2Width / 2,
                k2Y + ScaleGui.get(13), ScaleGui.get(24), (canBack ? Color.decode(STRINGS[13]) : Color.decode(STRINGS[14])).getRGB(), PlaceType.CENTERED);
        // Hover overlay checked at layer 0, so it is suppressed while a pane at another layer is
        // open.
        if (isHover(k2X, k2Y, k2Width, k2Height, 0))
            RenderUtils.drawComponentHover(k2X, k2Y, k2Width, k2Height);

        float btnWidth = ScaleGui.get(180);
        float btnHeight = ScaleGui.get(70);
        float btnX = ScaleGui.get(20);
        float btnY = ScaleGui.get(15);
        // A click over the back button returns to previousGui, or leaves to the game when
        // previousGui is null; the click is consumed either way.
        if (ButtonRenderUtils.drawHeaderButton(this, btnX, btnY, btnWidth, btnHeight, 0) && isClicked()) {
            if (previousGui == null)
                exitGui();
            else
                field_146297_k.func_147108_a(previousGui);
        }
        CustomFontRenderer.drawString(FontTypes.minecraftRus, STRINGS[15], btnX + btnWidth / 2, btnY + ScaleGui.get(20), ScaleGui.get(24), 0x555555, PlaceType.CENTERED);
        ScaleGui.get(100);
        ScaleGui.get(70);
        ScaleGui.get(210);
        ScaleGui.get(15);

    }

    /**
     * Exposes the inherited font renderer, item renderer and z level to code outside the GuiScreen
     * hierarchy, such as helpers that are handed this screen.
     */
    public FontRenderer getFontRenderer() {
        return super.field_146289_q;
    }

    public RenderItem getItemRender() {
        return GuiScreen.field_146296_j;
    }

    public float getZLevel() {
        return super.field_73735_i;
    }

    public void setZLevel(float zLevel) {
        super.field_73735_i = zLevel;
    }

    /**
     * Returning false keeps the game running in single player while the screen is open.
     */
    public boolean func_73868_f() {
        return false;
    }

}
