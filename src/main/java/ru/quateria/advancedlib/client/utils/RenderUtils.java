/*
 * Static client-side drawing helpers for GUI screens: textured quads, solid and gradient
 * rectangles, framed panels built from several solid strips, item and entity previews, currency
 * labels and a rotating ray effect. Most helpers bind a texture or set GL colour and blend state,
 * emit vertices through the shared Tessellator instance, then restore part of that state.
 * Composite panels such as drawMaxFrame, drawCard and drawModalBackground layer many
 * drawColoredRect calls, so later strips paint over earlier ones. Sizes usually pass through
 * ScaleGui.get, and PlaceType arguments shift x through processXPosition before drawing. Colour,
 * pattern and asset strings come from the strings array, which the static initializer fills before
 * CURRENCY_FORMATTER is built.
 */
package ru.quateria.advancedlib.client.utils;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.api.OverlayRender;
import ru.quateria.advancedlib.client.RenderTickHelper;
import ru.quateria.advancedlib.client.fonts.CustomFont;
import ru.quateria.advancedlib.client.fonts.CustomFontRenderer;
import ru.quateria.advancedlib.client.fonts.FontTypes;
import ru.quateria.advancedlib.client.fonts.PlaceType;
import ru.quateria.advancedlib.utils.BalanceType;
import ru.quateria.advancedlib.utils.FormatUtils;

/**
 * Every member is static, so callers share the item renderer, the ray animation clock and the
 * decoded strings.
 */
public class RenderUtils {

    /**
     * One item renderer reused by every drawGuiItem variant.
     */
    public static RenderItem itemRender = new RenderItem();

    /**
     * Draws whatever texture is currently bound, stretched over the full 0..1 UV range, with its
     * top-left corner at (x, y). The filter and wrap parameters are stored on the bound texture
     * object, so they stay in effect for later draws of that texture. Blending is left enabled for
     * the caller.
     */
    public static void drawBoundTexture(float x, float y, float width, float height) {
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0f);

        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glBlendFunc(770, 771);
        // Linear filtering smooths the texture when the quad is scaled; clamping keeps edge texels
        // from wrapping in from the opposite side.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
        // The matrix is already translated to (x, y), so the quad starts at the origin.
        RenderUtils.drawTexturedQuadFit(0, 0, width, height, 0);

        GL11.glPopMatrix();
    }

    /**
     * Renders a living entity whose body and head turn toward the mouse offsets, then writes back
     * the five rotation fields it changed. For mouseX = 40, atan(1) ≈ 0.785, so field_70761_aq
     * becomes about 15.7 and field_70177_z about 31.4. Because atan stays within ±π/2, those
     * fields stay within about ±31.4 and ±62.8 for any mouse offset.
     */
    public static void drawEntity(float posX, float posY, float scale, float mouseX, float mouseY, EntityLivingBase ent) {
        GL11.glPushMatrix();
        GL11.glTranslatef(posX, posY, 0.0F);

        // This Z rotation flips both X and Y. The negative X scale further down flips X back, so
        // the net effect is a flip of Y only.
        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);

        // Saved here so the entity's own values can be put back after the render call.
        final float prevRenderYawOffset = ent.field_70761_aq;
        final float prevRotationYaw = ent.field_70177_z;
        final float prevRotationPitch = ent.field_70125_A;
        final float prevPrevRotationYawHead = ent.field_70758_at;
        final float prevRotationYawHead = ent.field_70759_as;

        // RenderHelper.func_74519_b runs while the matrix is turned 135° about Y. The rotation is
        // undone right after, so only that call sees the turned matrix.
        GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
        net.minecraft.client.renderer.RenderHelper.func_74519_b();
        GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
        // The model tilts about X according to mouseY: mouseY = 40 gives about -15.7°.
        GL11.glRotatef(-((float)Math.atan(mouseY / 40.0F)) * 20.0F, 1.0F, 0.0F, 0.0F);

        // The head fields copy the body yaw, so head and body face the same way.
        ent.field_70761_aq = (float)Math.atan(mouseX / 40.0F) * 20.0F;
        ent.field_70177_z = (float)Math.atan(mouseX / 40.0F) * 40.0F;
        ent.field_70125_A = -((float)Math.atan(mouseY / 40.0F)) * 20.0F;
        ent.field_70759_as = ent.field_70177_z;
        ent.field_70758_at = ent.field_70177_z;
        // Applied before glScalef, so this offset is in unscaled units.
        GL11.glTranslatef(0.0F, ent.field_70129_M, 0.0F);
        // This value on the shared RenderManager instance is not restored here, so later renders
        // through that instance see 180.
        RenderManager.field_78727_a.field_78735_i = 180.0F;
        GL11.glScalef(-scale, scale, scale);

        RenderManager.field_78727_a.func_147940_a(ent, 0, 0, 0, 0, 1);

        // Restoring in reverse of the overwrite keeps the entity's state unchanged once this
        // method returns.
        ent.field_70761_aq = prevRenderYawOffset;
        ent.field_70177_z = prevRotationYaw;
        ent.field_70125_A = prevRotationPitch;
        ent.field_70758_at = prevPrevRotationYawHead;
        ent.field_70759_as = prevRotationYawHead;

        GL11.glPopMatrix();
        net.minecraft.client.renderer.RenderHelper.func_74518_a();
    }


    /**
     * All four values go through ScaleGui.get after being narrowed from double to float.
     */
    public static void drawScaledRect(double x, double y, double width, double height, ResourceLocation rs) {
        RenderUtils.drawRect(ScaleGui.get((float)x), ScaleGui.get((float)y), ScaleGui.get((float)width), ScaleGui.get((float)height), rs);
    }

    /**
     * Binds rs through the Minecraft texture manager, then draws it stretched over the rectangle.
     */
    public static void drawRect(float x, float y, float width, float height, ResourceLocation rs) {
        Minecraft.func_71410_x()
            .func_110434_K()
            .func_110577_a(rs);
        drawBoundTexture(x, y, width, height);
    }

    public static void drawRect(float x, float y, float width, float height, Asset asset) {
        drawRect(x, y, width, height, asset.getLocation());
    }

    /**
     * x is shifted by the placement type and y is left alone. For example, x = 100, width = 40
     * with CENTERED draws from x = 80.
     */
    public static void drawRect(float x, float y, float width, float height, Asset asset, ru.quateria.advancedlib.client.fonts.PlaceType type) {
        drawRect(processXPosition(x, width, type), y, width, height, asset.getLocation());
    }

    /**
     * Binds the asset and sets linear, clamped sampling like drawBoundTexture, but the quad comes
     * from drawTexturedRectFill using the given texture dimensions.
     */
    public static void drawRect(float x, float y, float width, float height, Asset asset, ru.quateria.advancedlib.client.fonts.PlaceType type, float textureWidth, float textureHeight) {
        x = processXPosition(x, width, type);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(asset.getLocation());

        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0);

        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glBlendFunc(770, 771);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);

        drawTexturedRectFill(0, 0, 0, width, height, textureWidth, textureHeight);

        GL11.glPopMatrix();
    }

    /**
     * The products cancel out: width * (textureWidth / width) is just textureWidth. So the quad
     * spans textureWidth by textureHeight, while u runs from 0 to textureWidth / width and v from
     * 0 to textureHeight / height. With width 50 and textureWidth 100, the quad is 100 wide and u
     * reaches 2. A width or height of zero divides by zero.
     */
    public static void drawTexturedRectFill(float x, float y, float z, float width, float height, float textureWidth, float textureHeight) {
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();

        tessellator.func_78374_a(x + 0.0D, y + height * (textureHeight / height), (double)z, 0.0D, (1 * (textureHeight / height)));
        tessellator.func_78374_a(x + width * (textureWidth / width), y + height * (textureHeight / height), (double)z, (1 * (textureWidth / width)), 1 * (textureHeight / height));
        tessellator.func_78374_a(x + width * (textureWidth / width), y + 0.0D, (double)z, (1 * (textureWidth / width)), 0.0D);
        tessellator.func_78374_a(x + 0.0D, y + 0.0D, (double)z, 0.0D, 0.0D);
        tessellator.func_78381_a();
    }

    /**
     * The corners may come in any order: the swaps make x1 >= x2 and y1 >= y2 before the quad is
     * emitted. The colour is packed 0xRRGGBB and any upper byte is ignored; alpha comes
     * separately. For 0xFF8000: r = 1.0, g ≈ 0.502, b = 0. Blending and the current colour stay
     * set afterwards, and texturing is switched back on.
     */
    public static void drawRectShortLine(double x1, double y1, double x2, double y2, int color, float alpha) {
        if (x1 < x2) {
            final double xBuf = x1;
            x1 = x2;
            x2 = xBuf;
        }

        if (y1 < y2) {
            final double yBuf = y1;
            y1 = y2;
            y2 = yBuf;
        }

        final float r = ((float)(color >> 16 & 0xFF) / 255.0F);
        final float g = ((float)(color >> 8 & 0xFF) / 255.0F);
        final float b = ((float)(color & 0xFF) / 255.0F);

        GL11.glPushMatrix();

        Tessellator tessellator = Tessellator.field_78398_a;

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glColor4f(r, g, b, alpha);
        tessellator.func_78382_b();

        tessellator.func_78377_a(x1, y2, 0.0D);
        tessellator.func_78377_a(x2, y2, 0.0D);
        tessellator.func_78377_a(x2, y1, 0.0D);
        tessellator.func_78377_a(x1, y1, 0.0D);
        tessellator.func_78381_a();

        GL11.glEnable(GL11.GL_TEXTURE_2D);

        GL11.glPopMatrix();
    }

    /**
     * Takes UVs from the icon's four bounds. The icon's sheet must already be bound, because
     * nothing is bound here.
     */
    public static void drawTexturedModelRectFromIcon(float x, float y, IIcon icon, float width, float height, float z) {
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a((double)(x + 0.0F), (double)(y + height), (double)z, icon.func_94209_e(), icon.func_94210_h());
        tessellator.func_78374_a((double)(x + width), (double)(y + height), (double)z,icon.func_94212_f(), icon.func_94210_h());
        tessellator.func_78374_a((double)(x + width), (double)(y + 0.0F), (double)z, icon.func_94212_f(), icon.func_94206_g());
        tessellator.func_78374_a((double)(x + 0.0F), (double)(y + 0.0F), (double)z, icon.func_94209_e(), icon.func_94206_g());
        tessellator.func_78381_a();
    }

    /**
     * Uses the colour's own alpha channel: getAlpha() of 128 gives about 0.502.
     */
    public static void drawColoredRect(float left, float top, float right, float bottom, Color color) {
        RenderUtils.drawColoredRect(left, top, right, bottom, color, color.getAlpha() / 255f);
    }

    /**
     * The swaps make left >= right and top >= bottom, so callers may pass corners in either order.
     * drawFrame and drawGradientButton pass some strips right-to-left. Afterwards the colour is
     * reset to opaque white, texturing is re-enabled and blending is disabled, so later textured
     * draws are not tinted.
     */
    public static void drawColoredRect(float left, float top, float right, float bottom, Color color, float alpha) {
        if (left < right) {
            final float xBuf = left;
            left = right;
            right = xBuf;
        }

        if (top < bottom) {
            final float yBuf = top;
            top = bottom;
            bottom = yBuf;
        }

        final Tessellator tessellator = Tessellator.field_78398_a;

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glColor4f(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, alpha);
        tessellator.func_78382_b();
        tessellator.func_78377_a(left, bottom, 0.0D);
        tessellator.func_78377_a(right, bottom, 0.0D);
        tessellator.func_78377_a(right, top, 0.0D);
        tessellator.func_78377_a(left, top, 0.0D);
        tessellator.func_78381_a();
        GL11.glColor4f(1f, 1f, 1f, 1f);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Turns width and height into far corners. A negative width still draws, because
     * drawColoredRect swaps the edges.
     */
    public static void drawColoredRectWidthHeight(float x, float y, float width, float height, Color color) {
        RenderUtils.drawColoredRect(x, y, x + width, y + height, color, color.getAlpha() / 255f);
    }

    public static void drawColoredRectWidthHeight(float x, float y, float width, float height, Color color, float alpha) {
        RenderUtils.drawColoredRect(x, y, x + width, y + height, color, alpha);
    }

    /**
     * Shifts x by the placement type before building corners, so CENTERED centres the rectangle on
     * x.
     */
    public static void drawColoredRectWidthHeight(float x, float y, float width, float height, Color color, float alpha, ru.quateria.advancedlib.client.fonts.PlaceType placeType) {
        RenderUtils.drawColoredRectWidthHeight(processXPosition(x, width, placeType), y, width, height, color, alpha);
    }

    /**
     * Fills the window with a 16:9 image, keeping its aspect by enlarging one side and centring
     * the overflow with a negative offset. For a 1920×1200 window (ratio 1.6), w becomes 1200 ×
     * 16/9 ≈ 2133.3 and x starts near -106.7. For 2560×1080 (ratio ≈ 2.37), h becomes 2560 ×
     * 0.5625 = 1440 and y starts at -180.
     */
    public static void drawCoverRectFullScreen(ResourceLocation resourceLocation) {
        Minecraft mc = Minecraft.func_71410_x();
        float w = mc.field_71443_c;
        float h = mc.field_71440_d;
        float scrRatio = (w / h);
        // Wide windows keep their width and grow the height; narrower ones keep their height and
        // grow the width. Either way the image covers the whole window.
        if (scrRatio >= 16f / 9f)
            h = w * RATIO_H_2_W;
        else
            w = h * (16f / 9f);
        RenderUtils.drawRect(
            -Math.max(0, w - mc.field_71443_c) / 2, -Math.max(0, h - mc.field_71440_d) / 2,
            w, h,
            resourceLocation
        );
    }

    /**
     * Draws a hover-sensitive textured button with text followed by a currency label, and centres
     * the two as one group. The first drawCurrencyDue call passes needDraw false only to measure
     * the label. That width must be known before textPos is computed, and the background must be
     * drawn before the text so it does not cover it.
     */
    public static void drawDueButton(float x, float y, float width, float height, float mouseX, float mouseY, int layer, int currentLayer,
        float fontHeight, float scale, BalanceType balanceType, int balance, String text,
        ResourceLocation bgTake, ResourceLocation bgTakeActive, float indent, String colorCode) {
        // Vertically centres a line fontHeight tall within the button.
        float buttonYPosition = (y + height / 2f) - fontHeight / 2f;

        boolean isHover = isHover(x, y, width, height, mouseX, mouseY, layer, currentLayer);

        float indentText = ScaleGui.get(10);
        float lengthText = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, text, scale);
        float widthDue = drawCurrencyDue(x, buttonYPosition, fontHeight, scale, balanceType, balance, false, indent, colorCode);

        // The group width is the text, a ScaleGui.get(10) gap and the currency label. Half of it
        // is subtracted from the button centre.
        float textPos = x + width / 2f - (lengthText + indentText + widthDue) / 2f;
        if (isHover) {
            RenderUtils.drawRect(x, y, width, height, bgTakeActive);
        } else {
            RenderUtils.drawRect(x, y, width, height, bgTake);
        }

        // The text is raised by fontHeight × 0.09375; with fontHeight 32 that is 3 units.
        CustomFontRenderer.drawString(FontTypes.minecraftFive, text, textPos, buttonYPosition - fontHeight * 0.0625f * 1.5f);
        drawCurrencyDue(textPos + lengthText + indentText, buttonYPosition, fontHeight, scale, balanceType, balance, true, indent, colorCode);
    }

    /**
     * Uses 0.5 for the top highlight alpha and 0.3 for the side strip alpha.
     */
    public static boolean drawGradientButton(float x, float y, float z, float mouseX,
                                             float mouseY, int layer, int currentLayer, float width,
                                             float height, int colorRgbButton, int colorRgbButton2) {
        return drawGradientButton(x, y, z, mouseX, mouseY, layer, currentLayer, width, height, colorRgbButton, colorRgbButton2, 0.5f, 0.3f);
    }

    /**
     * Returns the hover state so the caller can react to clicks. Layers, in paint order: an outer
     * fill (opaque white when hovered, black at 0.7 otherwise), a gradient inset by
     * ScaleGui.get(8), white side strips ScaleGui.get(7) wide at alpha border, a top strip at
     * alpha borderButton, and a black bottom strip ScaleGui.get(10) tall at 0.4.
     */
    public static boolean drawGradientButton(float x, float y, float z, float mouseX, float mouseY, int layer, int currentLayer, float width, float height, int colorRgbButton, int colorRgbButton2, float borderButton, float border) {
        boolean isHover = isHover(x, y, width, height, mouseX, mouseY, layer, currentLayer);

        float offset = ScaleGui.get(8);

        drawColoredRect(x, y, x+width, y+height, isHover ? Color.WHITE : Color.BLACK, isHover ? 1 : 0.7f);

        // The coordinates are floats, so this resolves to the float overload that takes an
        // explicit alpha.
        drawGradientRect(x+offset, y+offset, 0, x+width-offset, y+height-offset, colorRgbButton, colorRgbButton2, 1f);

        float distance = ScaleGui.get(7);
        drawColoredRect(x+offset, y+offset, x+offset+distance, y+height-offset, Color.WHITE, border);
        // The corners run right-to-left here; drawColoredRect's swap still yields the right inner
        // strip.
        drawColoredRect(x+width-offset, y+offset, x+width-offset-distance, y+height-offset, Color.WHITE, border);

        drawColoredRect(x+offset,y+offset, x+width-offset, y+offset+distance, Color.WHITE, borderButton);
        drawColoredRect(x+offset,y+height-offset-ScaleGui.get(10), x+width-offset, y+height-offset, Color.BLACK, 0.4f);

        return isHover;
    }

    /**
     * Vertical gradient with integer corners. The start colour components are passed before the
     * two top vertices and the end colour before the two bottom ones, and smooth shading blends
     * between them. Alpha is explicit, so the colours' top bytes are ignored. Afterwards flat
     * shading is restored, blending disabled, and alpha test and texturing re-enabled.
     */
    public static void drawGradientRect(int left, int top, float zLevel, int right, int bottom, int startColor, int endColor, float alpha) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(770, 771);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78369_a((float)(startColor >> 16 & 255) / 255.0F, (float)(startColor >> 8 & 255) / 255.0F, (float)(startColor & 255) / 255.0F, alpha);
        tessellator.func_78377_a((double)right, (double)top, (double)zLevel);
        tessellator.func_78377_a((double)left, (double)top, (double)zLevel);
        tessellator.func_78369_a((float)(endColor >> 16 & 255) / 255.0F, (float)(endColor >> 8 & 255) / 255.0F, (float)(endColor & 255) / 255.0F, alpha);
        tessellator.func_78377_a((double)left, (double)bottom, (double)zLevel);
        tessellator.func_78377_a((double)right, (double)bottom, (double)zLevel);
        tessellator.func_78381_a();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * Same gradient as the int overload, with float corners for scaled layouts.
     */
    public static void drawGradientRect(float left, float top, float zLevel, float right, float bottom, int startColor, int endColor, float alpha) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(770, 771);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78369_a((float)(startColor >> 16 & 255) / 255.0F, (float)(startColor >> 8 & 255) / 255.0F, (float)(startColor & 255) / 255.0F, alpha);
        tessellator.func_78377_a((double)right, (double)top, (double)zLevel);
        tessellator.func_78377_a((double)left, (double)top, (double)zLevel);
        tessellator.func_78369_a((float)(endColor >> 16 & 255) / 255.0F, (float)(endColor >> 8 & 255) / 255.0F, (float)(endColor & 255) / 255.0F, alpha);
        tessellator.func_78377_a((double)left, (double)bottom, (double)zLevel);
        tessellator.func_78377_a((double)right, (double)bottom, (double)zLevel);
        tessellator.func_78381_a();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * Here alpha comes from each colour's top byte: 0x80FF0000 gives about 0.502. A plain 0xRRGGBB
     * value therefore has alpha 0 at that edge.
     */
    public static void drawGradientRect(float left, float top, float zLevel, float right, float bottom, int startColor, int endColor) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(770, 771);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78369_a((float)(startColor >> 16 & 255) / 255.0F, (float)(startColor >> 8 & 255) / 255.0F, (float)(startColor & 255) / 255.0F, (float)(startColor >> 24 & 255) / 255.0F);
        tessellator.func_78377_a((double)right, (double)top, (double)zLevel);
        tessellator.func_78377_a((double)left, (double)top, (double)zLevel);
        tessellator.func_78369_a((float)(endColor >> 16 & 255) / 255.0F, (float)(endColor >> 8 & 255) / 255.0F, (float)(endColor & 255) / 255.0F, (float)(endColor >> 24 & 255) / 255.0F);
        tessellator.func_78377_a((double)left, (double)bottom, (double)zLevel);
        tessellator.func_78377_a((double)right, (double)bottom, (double)zLevel);
        tessellator.func_78381_a();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * Draws one smoothed GL point. glPointSize is in pixels and is not affected by the matrix, so
     * size does not scale with the GUI. The colour is reset to white afterwards, but blending
     * stays enabled.
     */
    public static void drawPoint(float x, float y, float size, int colorRgb, float alpha) {
        final float r = ((float)(colorRgb >> 16 & 0xFF) / 255.0F);
        final float g = ((float)(colorRgb >> 8 & 0xFF) / 255.0F);
        final float b = ((float)(colorRgb & 0xFF) / 255.0F);
        GL11.glColor4f(r, g, b, alpha);
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(770, 771);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_POINT_SMOOTH);
        GL11.glHint(GL11.GL_POINT_SMOOTH_HINT, GL11.GL_NICEST);
        GL11.glPointSize(size);
        GL11.glBegin(GL11.GL_POINTS);
        GL11.glVertex2d(x, y);
        GL11.glEnd();
        GL11.glDisable(GL11.GL_POINT_SMOOTH);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1f, 1f, 1f, 1f);
        GL11.glPopMatrix();
    }

    /**
     * Only sets the current GL colour from packed 0xRRGGBB plus alpha. Nothing is drawn or
     * restored.
     */
    public static void setRGB(int color, float alpha) {
        final float r = (float)(color >> 16 & 0xff) / 255.0F;
        final float g = (float)(color >> 8 & 0xff) / 255.0F;
        final float b = (float)(color & 0xff) / 255.0F;
        GL11.glColor4f(r, g, b, alpha);
    }

    /**
     * Outline drawn inside the bounds. The side strips run the full height and the top and bottom
     * strips fit between them, so no corner is blended twice when alpha is below 1.
     */
    public static void drawEmptyRectangle(float xPos, float yPos, float width, float height, Color color, float alpha, float border) {
        drawColoredRect(xPos, yPos, xPos+border, yPos+height, color, alpha);
        drawColoredRect(xPos+width-border, yPos, xPos+width, yPos+height, color, alpha);
        drawColoredRect(xPos+border, yPos, xPos+width-border, yPos+border, color, alpha);
        drawColoredRect(xPos+border, yPos+height-border, xPos+width-border, yPos+height, color, alpha);

    }

    /**
     * The top and bottom strips are shortened only on the sides whose vertical strip is drawn, so
     * each corner is still covered exactly once.
     */
    public static void drawEmptyRectangle(float xPos, float yPos, float width, float height, Color color, float alpha, float border,
                                          boolean top, boolean bottom, boolean left, boolean right) {
        if (left) drawColoredRect(xPos, yPos, xPos+border, yPos+height, color, alpha);
        if (right) drawColoredRect(xPos+width-border, yPos, xPos+width, yPos+height, color, alpha);
        if (top) drawColoredRect(xPos+(left ? border : 0f), yPos, xPos+width-(right ? border : 0f), yPos+border, color, alpha);
        if (bottom) drawColoredRect(xPos+(left ? border : 0f), yPos+height-border, xPos+width-(right ? border : 0f), yPos+height, color, alpha);
    }

    /**
     * Builds the label from strings[0], the colour code and the beautified balance. The returned
     * width includes the coin slot and indent, so layouts match the icon variant. With fontHeight
     * 32: offSet = 12, the black backing adds 37 beyond the text, and the return adds 42 for the
     * coin.
     */
    public static float drawCurrencyDue(float x, float y, float fontHeight, float scale, int balance, boolean needDraw, float indent, String colorCode) {
        String stringDue = strings[0]+colorCode+FormatUtils.beautifyValue(balance);

        float fontLength = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, stringDue, scale);
        // fontHeight × 1.5 × 0.25 works out to fontHeight × 0.375.
        float offSet = fontHeight*1.5f*0.25f;

        float blackRect = offSet+fontLength+(fontHeight*1.15625f);
        float coin = fontHeight*1.3125f;

        // With needDraw false nothing is drawn and only the width is computed, as drawDueButton
        // does first.
        if (needDraw) {
            GL11.glPushMatrix();
            RenderUtils.drawColoredRect(x, y, x+blackRect, y+fontHeight, Color.black, 0.6f);
            GL11.glPopMatrix();

            CustomFontRenderer.drawString(FontTypes.minecraftFive, stringDue, x+offSet, y-fontHeight*0.0625f*1.5f, scale);
        }

        return offSet+fontLength+coin+indent;
    }

    /**
     * A null colorCode falls back to the balance type's display colour. The icon is drawn as a
     * coin-sized square right of the text, offset by indent and raised by fontHeight × 0.1875.
     */
    public static float drawCurrencyDue(float x, float y, float fontHeight, float scale, BalanceType balanceType, int balance, boolean needDraw, float indent, String colorCode) {
        String stringDue = strings[1]+(colorCode == null ? balanceType.getCurrencyDisplayColor() : colorCode)+FormatUtils.beautifyValue(balance);

        float fontLength = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, stringDue, scale);
        float offSet = fontHeight*1.5f*0.25f;

        float blackRect = offSet+fontLength+(fontHeight*1.15625f);
        float coin = fontHeight*1.3125f;

        if (needDraw) {
            GL11.glPushMatrix();
            RenderUtils.drawColoredRect(x, y, x+blackRect, y+fontHeight, Color.black, 0.6f);
            GL11.glPopMatrix();

            CustomFontRenderer.drawString(FontTypes.minecraftFive, stringDue, x+offSet, y-fontHeight*0.0625f*1.5f, scale);
            RenderUtils.drawRect(x+offSet+fontLength+indent, y-fontHeight*0.1875f, coin, coin, balanceType.getIcon());
        }

        return offSet+fontLength+coin+indent;
    }

    /**
     * The four side strips leave the corner squares, each thickness on a side, empty, which gives
     * notched corners; the middle fill is optional. With width 100 and thickness 5, the top strip
     * spans x + 5 to x + 95. Returns width unchanged.
     */
    public static float drawRectangleNoEdges(float x, float y, float width, float height, float thickness, Color color, float alpha, boolean drawMiddleRect) {
        if (drawMiddleRect) {
            RenderUtils.drawColoredRectWidthHeight(x + thickness, y + thickness, width - thickness * 2, height - thickness * 2, color, alpha);

        }

        RenderUtils.drawColoredRectWidthHeight(x, y + thickness, thickness, height - thickness * 2, color, alpha); // left
        RenderUtils.drawColoredRectWidthHeight(x + width - thickness, y + thickness, thickness, height - thickness * 2, color, alpha); // right
        RenderUtils.drawColoredRectWidthHeight(x + thickness, y, width - thickness * 2, thickness, color, alpha); // top
        RenderUtils.drawColoredRectWidthHeight(x + thickness, y + height - thickness, width - thickness * 2, thickness, color, alpha); // bottom

        return width;
    }

    /**
     * The item renderer draws in a 16-unit box, so scaling by size / 16 fits it to scaleX by
     * scaleY; depth is scaled like X. Depth test is on only while the item renders. Alpha test is
     * disabled at the end, with the alpha function left at GREATER 0.01.
     */
    public static void drawGuiItem(ItemStack stack, float x, float y, float scaleX, float scaleY) {
        GL11.glPushMatrix();

        net.minecraft.client.renderer.RenderHelper.func_74520_c();
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240f, 240f);
        GL11.glEnable(32826);
        GL11.glTranslatef(x, y, 0f);

        GL11.glScalef(scaleX / 16f, scaleY / 16f, scaleX / 16f);

        itemRender.func_82406_b(null, Minecraft.func_71410_x().func_110434_K(), stack, 0, 0);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        net.minecraft.client.renderer.RenderHelper.func_74518_a();
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.01f);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glDisable(GL11.GL_ALPHA_TEST);

        GL11.glPopMatrix();
    }

    /**
     * Same as drawGuiItem but leaves the depth test as the caller set it.
     */
    public static void drawGuiItemNoDepthTest(ItemStack stack, float x, float y, float scaleX, float scaleY) {
        GL11.glPushMatrix();

        net.minecraft.client.renderer.RenderHelper.func_74520_c();
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240f, 240f);
        GL11.glEnable(32826);
        GL11.glTranslatef(x, y, 0f);

        GL11.glScalef(scaleX / 16f, scaleY / 16f, scaleX / 16f);

        itemRender.func_82406_b(null, Minecraft.func_71410_x().func_110434_K(), stack, 0, 0);

        net.minecraft.client.renderer.RenderHelper.func_74518_a();
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.01f);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glDisable(GL11.GL_ALPHA_TEST);

        GL11.glPopMatrix();
    }

    public static void drawGuiItem(ItemStack stack, float x, float y, float scale, Color color) {
        RenderUtils.drawGuiItem(stack, x, y, scale);
    }

    /**
     * scale is a multiple of the 16-unit item: scale 2 draws at 32×32.
     */
    public static void drawGuiItem(ItemStack stack, float x, float y, float scale) {
        RenderUtils.drawGuiItem(stack, x, y, scale * 16, scale * 16);
    }

    /**
     * Same steps as drawRect with double coordinates.
     */
    public static void renderTextures(double x, double y, double width, double height, ResourceLocation resourceLocation) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(resourceLocation);

        GL11.glPushMatrix();
        GL11.glTranslated(x, y, 0);

        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glBlendFunc(770, 771);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);

        RenderUtils.drawTexturedQuadFit(0, 0, width, height, 0);

        GL11.glPopMatrix();
    }

    /**
     * Full 0..1 UV quad. Vertices go from (x, y + height), the lower-left in GUI coordinates where
     * y grows downward, round to the top-left.
     */
    public static void drawTexturedQuadFit(double x, double y, double width, double height, double zLevel) {
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();

        tessellator.func_78374_a(x + 0.0D, y + height, zLevel, 0.0D, 1.0D);
        tessellator.func_78374_a(x + width, y + height, zLevel, 1.0D, 1.0D);
        tessellator.func_78374_a(x + width, y + 0.0D, zLevel, 1.0D, 0.0D);
        tessellator.func_78374_a(x + 0.0D, y + 0.0D, zLevel, 0.0D, 0.0D);

        tessellator.func_78381_a();
    }

    /**
     * Tiles the texture instead of stretching it. REPEAT wrap lets UVs above 1 repeat, and nearest
     * filtering keeps the tiles sharp. With width 300 and textureWidth 100, u reaches 3, so three
     * tiles fit across. The wrap and filter settings stay on the bound texture afterwards.
     */
    public static void drawImagePattern(float x, float y, float width, float height, ResourceLocation resourceLocation, float textureWidth, float textureHeight) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(resourceLocation);
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, 0);
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);

        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);

        RenderUtils.drawTexturedQuadFit(0, 0, width, height, 0, textureWidth, textureHeight);
        GL11.glPopMatrix();
    }

    /**
     * Uses immediate-mode GL11 calls instead of the tessellator; UVs are size divided by tile
     * size.
     */
    public static void drawTexturedQuadFit(double x, double y, double width, double height, double zLevel, double textureWidth, double textureHeight) {
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2d(0.0D, height / textureHeight);
        GL11.glVertex3d(x + 0.0D, y + height, zLevel);
        GL11.glTexCoord2d(width / textureWidth, height / textureHeight);
        GL11.glVertex3d(x + width, y + height, zLevel);
        GL11.glTexCoord2d(width / textureWidth, 0.0D);
        GL11.glVertex3d(x + width, y + 0.0D, zLevel);
        GL11.glTexCoord2d(0.0D, 0.0D);
        GL11.glVertex3d(x + 0.0D, y + 0.0D, zLevel);
        GL11.glEnd();
    }

    public static void drawSelectedRect(float x, float y, float width, float height, int u, int v, int uSize, int vSize, int textureWidth, int textureHeight, Asset asset) {
        drawSelectedRect(x, y, width, height, u, v, uSize, vSize, textureWidth, textureHeight, asset.getLocation());
    }

    /**
     * Draws a pixel sub-region (u, v, uSize, vSize) of a sheet textureWidth by textureHeight into
     * the rectangle, with the same linear, clamped sampling as drawRect.
     */
    public static void drawSelectedRect(float x, float y, float width, float height, int u, int v, int uSize, int vSize, int textureWidth, int textureHeight, ResourceLocation resourceLocation) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(resourceLocation);

        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0);

        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glBlendFunc(770, 771);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);

        drawSelectedPart(0, 0, u, v, uSize, vSize, width, height, textureWidth, textureHeight);

        GL11.glPopMatrix();
    }

    /**
     * Pixel coordinates become normalized UVs by dividing by the sheet size. With textureWidth
     * 256, u = 32 and uSize = 16, u runs from 0.125 to 0.1875.
     */
    public static void drawSelectedPart(double x, double y, int u, int v, int uSize, int vSize, double width, double height, int textureWidth, int textureHeight) {
        float uOne = 1f / textureWidth;
        float vOne = 1f / textureHeight;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + height, 0.0D, (u) * uOne, (v + vSize) * vOne);
        tessellator.func_78374_a(x + width, y + height, 0.0D, (u + uSize) * uOne, (v + vSize) * vOne);
        tessellator.func_78374_a(x + width, y + 0.0D, 0.0D, (u + uSize) * uOne, (v) * vOne);
        tessellator.func_78374_a(x + 0.0D, y + 0.0D, 0.0D, u * uOne, v * vOne);
        tessellator.func_78381_a();
    }

    // Draws a textured ring from startAngle up to the progress angle (degrees), split into segments quads.
    public static void circleDoubleProgress(int x, int y, int u, int v, int textureWidth, int textureHeight,
                                            float innerRadius, float outerRadius, float innerUv, float outerUv,
                                            float progress, float startAngle, int segments, boolean reverse) {
        // With 36 segments each step is 10°. The loop runs segments + 1 times, because each pass
        // joins the previous edge to the current one.
        float step = 360f / segments;
        // Both start at zero, so on the first pass the previous edge sits at the centre. That
        // first quad has all four points on one radial line and covers no area.
        double prevSin = 0.0D;
        double prevCos = 0.0D;
        float uOne = 1f / textureWidth;
        float vOne = 1f / textureHeight;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78371_b(GL11.GL_QUADS);
        for (int i = 0; i <= segments; i++) {
            float angle = step * i;
            // Angles past progress are clamped to it, so the last quad ends exactly at the
            // progress angle. With progress 25 and a step of 10, the quads span 0–10, 10–20 and
            // 20–25, and the loop then breaks.
            double rad = angle < progress
                ? (startAngle + angle) * Math.PI / 180.0D
                : (startAngle + progress) * Math.PI / 180.0D;
            // sin drives x and cos drives y, so angle 0 points toward +y (down in GUI coordinates)
            // and 90° toward +x.
            double sin;
            double cos;
            // Reverse negates the angle, sweeping the other way, and emits the edges in the
            // opposite order so the quads keep a consistent winding. In texture space, (u, v) is
            // the ring centre in pixels, and innerUv and outerUv are the radii there.
            if (reverse) {
                sin = Math.sin(-rad);
                cos = Math.cos(-rad);
                tessellator.func_78374_a(x + prevSin * innerRadius, y + prevCos * innerRadius, 0.0D,
                    (float) (u + prevSin * innerUv) * uOne, (float) (v + prevCos * innerUv) * vOne);
                tessellator.func_78374_a(x + prevSin * outerRadius, y + prevCos * outerRadius, 0.0D,
                    (float) (u + prevSin * outerUv) * uOne, (float) (v + prevCos * outerUv) * vOne);
                tessellator.func_78374_a(x + sin * outerRadius, y + cos * outerRadius, 0.0D,
                    (float) (u + sin * outerUv) * uOne, (float) (v + cos * outerUv) * vOne);
                tessellator.func_78374_a(x + sin * innerRadius, y + cos * innerRadius, 0.0D,
                    (float) (u + sin * innerUv) * uOne, (float) (v + cos * innerUv) * vOne);
            } else {
                sin = Math.sin(rad);
                cos = Math.cos(rad);
                tessellator.func_78374_a(x + sin * innerRadius, y + cos * innerRadius, 0.0D,
                    (float) (u + sin * innerUv) * uOne, (float) (v + cos * innerUv) * vOne);
                tessellator.func_78374_a(x + sin * outerRadius, y + cos * outerRadius, 0.0D,
                    (float) (u + sin * outerUv) * uOne, (float) (v + cos * outerUv) * vOne);
                tessellator.func_78374_a(x + prevSin * outerRadius, y + prevCos * outerRadius, 0.0D,
                    (float) (u + prevSin * outerUv) * uOne, (float) (v + prevCos * outerUv) * vOne);
                tessellator.func_78374_a(x + prevSin * innerRadius, y + prevCos * innerRadius, 0.0D,
                    (float) (u + prevSin * innerUv) * uOne, (float) (v + prevCos * innerUv) * vOne);
            }
            prevSin = sin;
            prevCos = cos;
            // Placed after the prev values are stored, so the clamped final edge is drawn before
            // the loop stops.
            if (angle > progress) {
                break;
            }
        }
        tessellator.func_78381_a();
    }

    /**
     * Reads OverlayRender.currentBalance, truncates it toward zero to a long (99.9 becomes 99),
     * formats it with CURRENCY_FORMATTER, whose grouping separator is a space, and inserts the
     * display colour and the number into the strings[2] pattern. If reading the balance throws, 0
     * is formatted.
     */
    public static String formatCurrency(BalanceType type) {
        double balance = 0.0D;
        try {
            balance = OverlayRender.currentBalance;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.format(
            strings[2],
            type.getCurrencyDisplayColor(),
            CURRENCY_FORMATTER.format((long)(balance))
        );
    }

    /**
     * Comparisons are strict, so a mouse exactly on an edge is not a hover. An element whose layer
     * differs from currentLayer never reports hover.
     */
    public static boolean isHover(double x, double y, double w, double h, double mouseX, double mouseY, int layer, int currentLayer) {
        return mouseX > x && mouseX < x + w && mouseY > y && mouseY < y + h && layer==currentLayer;
    }

    public static void drawMineBackground(float x, float y, float width, float height, String thing) {

    }

    /**
     * Slot tile with a ScaleGui.get(5) border. The top and left strips use the outer colour, the
     * right and bottom strips the corner colour, and the top-right and bottom-left squares the
     * inner colour. Hovering swaps in the second set of three colours. Colours are parsed with
     * Color.decode on every call.
     */
    public static void drawSlot(float x, float y, float size, boolean hovered) {
        float border = ScaleGui.get(5);

        Color innerCol = Color.decode(strings[22]);
        Color outerCol = Color.decode(strings[21]);
        Color cornerCol = Color.decode(strings[23]);

        if (hovered) {
            innerCol = Color.decode(strings[25]);
            outerCol = Color.decode(strings[24]);
            cornerCol = Color.decode(strings[26]);
        }

        RenderUtils.drawColoredRect(x+border, y+border, x+size-border, y+size-border, innerCol);

        // Starting at y, this left strip also covers the top-left corner square; the right strip
        // likewise covers the bottom-right one.
        RenderUtils.drawColoredRect(x, y, x+border, y+size-border, outerCol);
        RenderUtils.drawColoredRect(x+size-border, y+border, x+size, y+size, cornerCol);
        RenderUtils.drawColoredRect(x+border, y+size-border, x+size-border, y+size, cornerCol);

        RenderUtils.drawColoredRect(x+border, y, x+size-border, y+border, outerCol);
        RenderUtils.drawColoredRect(x+size-border, y, x+size, y+border, innerCol);
        RenderUtils.drawColoredRect(x, y+size-border, x+border, y+size, innerCol);
    }

    /**
     * Frame strips ScaleGui.get(10) thick. The bottom strip spans the full width, the sides stop
     * above it, and the top strip sits between the sides. The right and bottom strips pass their
     * corners reversed and rely on drawColoredRect's swap.
     */
    public static void drawFrame(float x, float y, float width, float height) {
        float border = ScaleGui.get(10);

        RenderUtils.drawColoredRect(x, y, x+border, y+height-border, Color.decode(strings[10]));
        RenderUtils.drawColoredRect(x+width, y, x+width-border, y+height-border, Color.decode(strings[11]));
        RenderUtils.drawColoredRect(x, y+height, x+width, y+height-border, Color.decode(strings[12]));
        RenderUtils.drawColoredRect(x+border, y, x+width-border, y+border, Color.decode(strings[13]));
    }

    /**
     * Three layers. An opaque black band indent wide forms the outside. Thin shading lines
     * ScaleGui.get(2) thick sit just inside the coloured band: dark at 0.4 on the right and
     * bottom, light at 0.2 on the top and left. Last come four coloured strips filling the gap
     * between the black band and the shading lines.
     */
    public static void drawMaxFrame(float xPos, float yPos, float maxWidth, float maxHeight) {
        float indent = ScaleGui.get(5);
        RenderUtils.drawColoredRect(xPos, yPos, xPos + maxWidth, yPos + indent, Color.BLACK, 1f);
        RenderUtils.drawColoredRect(xPos, yPos + maxHeight - indent, xPos + maxWidth, yPos + maxHeight, Color.BLACK, 1f);
        RenderUtils.drawColoredRect(xPos, yPos + indent, xPos + indent, yPos + maxHeight - indent, Color.BLACK, 1f);
        RenderUtils.drawColoredRect(xPos + maxWidth - indent, yPos + indent, xPos + maxWidth, yPos + maxHeight - indent, Color.BLACK, 1f);

        float border = ScaleGui.get(5);
        float lineThickness = ScaleGui.get(2);
        RenderUtils.drawColoredRect(xPos + maxWidth - indent - border - lineThickness, yPos + indent + border, xPos + maxWidth - indent - border, yPos + maxHeight - indent - border - lineThickness, Color.BLACK, 0.4f);
        RenderUtils.drawColoredRect(xPos + indent + border, yPos + indent + border, xPos + maxWidth - indent - border, yPos + indent + border + lineThickness, Color.WHITE, 0.2f);
        RenderUtils.drawColoredRect(xPos + indent + border, yPos + maxHeight - indent - border, xPos + maxWidth - indent - border, yPos + maxHeight - indent - border - lineThickness, Color.BLACK, 0.4f);
        RenderUtils.drawColoredRect(xPos + indent + border, yPos + indent + border + lineThickness, xPos + indent + border + lineThickness, yPos + maxHeight - indent - border, Color.WHITE, 0.2f);

        RenderUtils.drawColoredRect(xPos + indent, yPos + indent, xPos + maxWidth - indent, yPos + indent + border, Color.decode(strings[14]), 1f);
        RenderUtils.drawColoredRect(xPos + indent, yPos + indent + border, xPos + indent + border, yPos + maxHeight - indent, Color.decode(strings[15]), 1f);
        RenderUtils.drawColoredRect(xPos + maxWidth - indent - border, yPos + indent, xPos + maxWidth - indent, yPos + maxHeight - indent, Color.decode(strings[16]), 1f);
        RenderUtils.drawColoredRect(xPos + indent, yPos + maxHeight - indent - border, xPos + maxWidth - indent - border, yPos + maxHeight - indent, Color.decode(strings[17]), 1f);
    }

    /**
     * Opaque white outline ScaleGui.get(5) thick, drawn inside the bounds with no corner overlap.
     */
    public static void drawComponentHover(float x, float y, float width, float height) {
        float border = ScaleGui.get(5);

        RenderUtils.drawColoredRect(x, y, x+border, y+height, Color.WHITE, 1f);
        RenderUtils.drawColoredRect(x+width-border, y, x+width, y+height, Color.WHITE, 1f);
        RenderUtils.drawColoredRect(x+border, y, x+width-border, y+border, Color.WHITE, 1f);
        RenderUtils.drawColoredRect(x+border, y+height-border, x+width-border, y+height, Color.WHITE, 1f);
    }

    /**
     * The opaque background goes first, so border strips drawn with borderAlpha below 1 blend over
     * it rather than over whatever was behind.
     */
    public static void drawComponentBackground(float x, float y, float width, float height, Color border, Color bg, float borderAlpha) {
        drawColoredRect(x, y, x+width, y+height, bg, 1.f);

        float thickness = ScaleGui.get(5);

        drawColoredRect(x, y, x+thickness, y+height, border, borderAlpha);
        drawColoredRect(x+width-thickness, y, x+width, y+height, border, borderAlpha);

        drawColoredRect(x+thickness, y, x+width-thickness, y+thickness, border, borderAlpha);
        drawColoredRect(x+thickness, y+height-thickness, x+width-thickness, y+height, border, borderAlpha);
    }

    /**
     * Layered panel: white top and left strips, three decoded fill colours, then half-alpha black
     * strips ScaleGui.get(5) wide darkening the right and bottom edges.
     */
    public static void drawGenericBackground(float x, float y, float width, float height) {
        RenderUtils.drawColoredRect(x, y, x + ScaleGui.get(5), y + height - ScaleGui.get(10), Color.WHITE, 1f);
        RenderUtils.drawColoredRect(x + width - ScaleGui.get(10), y, x + width - ScaleGui.get(5), y + height - ScaleGui.get(5), Color.decode(strings[18]), 1f);
        RenderUtils.drawColoredRect(x + ScaleGui.get(5), y, x + width - ScaleGui.get(10), y + ScaleGui.get(5), Color.WHITE, 1f);
        RenderUtils.drawColoredRect(x + ScaleGui.get(5), y + ScaleGui.get(5), x + width - ScaleGui.get(10), y + height - ScaleGui.get(10), Color.decode(strings[19]), 1f);
        RenderUtils.drawColoredRect(x, y + height - ScaleGui.get(10), x + width - ScaleGui.get(10), y + height - ScaleGui.get(5), Color.decode(strings[20]), 1f);
        RenderUtils.drawColoredRect(x + width - ScaleGui.get(5), y + ScaleGui.get(5), x + width, y + height, Color.black, 0.5f);
        RenderUtils.drawColoredRect(x + ScaleGui.get(5), y + height - ScaleGui.get(5), x + width - ScaleGui.get(5), y + height, Color.black, 0.5f);
    }

    /**
     * Two translucent black layers darken the inner area twice (0.5, then 0.3 inside a 20-unit
     * inset). Then 8-unit strips between insets 12 and 20 are added: top and left in border,
     * bottom and right in bg.
     */
    public static void drawCard(float x, float y, float width, float height, Color border, Color bg) {
        //background
        RenderUtils.drawColoredRect(x, y, x + width, y + height, Color.BLACK, 0.5f);
        RenderUtils.drawColoredRect(x + ScaleGui.get(20), y + ScaleGui.get(20), x + width - ScaleGui.get(20), y + height - ScaleGui.get(20), Color.BLACK, 0.3f);
        // top
        RenderUtils.drawColoredRect(x + ScaleGui.get(20), y + ScaleGui.get(12), x + width - ScaleGui.get(20), y + ScaleGui.get(20), border, 1f);
        // low
        RenderUtils.drawColoredRect(x + ScaleGui.get(20), y + height - ScaleGui.get(20), x + width - ScaleGui.get(20), y + height - ScaleGui.get(12), bg, 1f);
        //left
        RenderUtils.drawColoredRect(x + ScaleGui.get(12), y + ScaleGui.get(20), x + ScaleGui.get(20), y + height - ScaleGui.get(20), border, 1f);
        //right
        RenderUtils.drawColoredRect(x + width - ScaleGui.get(20), y + ScaleGui.get(20), x + width - ScaleGui.get(12), y + height - ScaleGui.get(20), bg, 1f);
    }

    /**
     * Shifts x by the placement type, draws the asset built from strings[27] and strings[28], then
     * draws the strings[29] title at an offset of 20 by 13 scaled units, in size 28 with the
     * strings[30] colour.
     */
    public static void drawInventory(float x, float y, float width, float height, ru.quateria.advancedlib.client.fonts.PlaceType type) {
        x = processXPosition(x, width, type);
        RenderUtils.drawRect(x, y, width, height, Asset.of(strings[27], strings[28]));

        CustomFont minecraftSeven = FontTypes.minecraftSeven;

        String text = strings[29];
        CustomFontRenderer.drawString(minecraftSeven, text, x + ScaleGui.get(20), y + ScaleGui.get(13), ScaleGui.get(28), Color.decode(strings[30]).getRGB(), ru.quateria.advancedlib.client.fonts.PlaceType.DEFAULT);
    }

    /**
     * Uses a default size of 528×300 before scaling.
     */
    public static void drawInventory(float x, float y, ru.quateria.advancedlib.client.fonts.PlaceType type) {
        drawInventory(x, y, ScaleGui.get(528), ScaleGui.get(300), type);
    }

    /**
     * Color.BLACK has alpha 255, so the first fill is opaque. The area then shrinks by indent on
     * every side, and the border strips, two corner squares and centre fill are drawn within it.
     * With maxWidth 200 and indent 5, the inner width is 190.
     */
    public static void drawModalBackground(float xPos, float yPos, float maxWidth, float maxHeight) {
        RenderUtils.drawColoredRect(xPos, yPos, xPos + maxWidth, yPos + maxHeight, Color.BLACK);

        float indent = ScaleGui.get(5);
        xPos += indent;
        yPos += indent;
        maxWidth -= indent * 2;
        maxHeight -= indent * 2;
        float border = ScaleGui.get(10);
        RenderUtils.drawColoredRect(xPos, yPos, xPos + maxWidth - border, yPos + border, Color.decode(strings[3]));
        RenderUtils.drawColoredRect(xPos, yPos + border, xPos + border, yPos + maxHeight - border, Color.decode(strings[4]));
        RenderUtils.drawColoredRect(xPos + border, yPos + maxHeight - border, xPos + maxWidth, yPos + maxHeight, Color.decode(strings[5]));
        RenderUtils.drawColoredRect(xPos + maxWidth - border, yPos + border, xPos + maxWidth, yPos + maxHeight, Color.decode(strings[6]));
        RenderUtils.drawColoredRect(xPos + maxWidth - border, yPos, xPos + maxWidth, yPos + border, Color.decode(strings[7]));
        RenderUtils.drawColoredRect(xPos, yPos + maxHeight - border, xPos + border, yPos + maxHeight, Color.decode(strings[8]));
        RenderUtils.drawColoredRect(xPos + border, yPos + border, xPos + maxWidth - border, yPos + maxHeight - border, Color.decode(strings[9]));
    }

    /**
     * Measures the text at size 32, scales the width, and centres both the backing and the text on
     * xPos + guideWidth / 2. The backing starts ScaleGui.get(23.8) above yPos.
     */
    public static void drawLevelLabel(float xPos, float yPos, float guideWidth, String text) {
        float currentWidth = ScaleGui.get(CustomFontRenderer.getStringWidth(
            FontTypes.minecraftFive, text, 32f
        ));
        float guideHeight = ScaleGui.get(47.8f);
        float yInput = yPos - ScaleGui.get(23.8f);
        drawCenteredLabelBackground(xPos + guideWidth / 2f, yInput, currentWidth, guideHeight);
        CustomFontRenderer.drawString(
            FontTypes.minecraftFive, text,
            xPos + guideWidth / 2f, yPos - ScaleGui.get(22),
            ScaleGui.get(32), Color.WHITE.getRGB(), ru.quateria.advancedlib.client.fonts.PlaceType.CENTERED
        );
    }

    /**
     * x is the centre on entry. It becomes the left edge once half of fullWidth is subtracted:
     * with width 100 and padding 44, fullWidth is 188 and x moves left by 94. The four 5-unit
     * extensions leave the corners empty, which notches them.
     */
    public static void drawCenteredLabelBackground(float x, float y, float width, float height) {
        float padding = ScaleGui.get(44);
        float fullWidth = width + padding * 2f;
        x -= fullWidth / 2f;
        RenderUtils.drawColoredRect(
            x, y, x + fullWidth, y + height, Color.BLACK
        );
        RenderUtils.drawColoredRect(
            x, y - ScaleGui.get(5), x + fullWidth, y, Color.BLACK
        );
        RenderUtils.drawColoredRect(
            x, y + height, x + fullWidth, y + height + ScaleGui.get(5), Color.BLACK
        );
        RenderUtils.drawColoredRect(
            x - ScaleGui.get(5), y, x, y + height, Color.BLACK
        );
        RenderUtils.drawColoredRect(
            x + fullWidth, y, x + fullWidth + ScaleGui.get(5), y + height, Color.BLACK
        );
    }

    public static void drawLevelFrame(float xPos, float yPos, float maxWidth, float maxHeight) {
        float indent = ScaleGui.get(5);
        RenderUtils.drawColoredRect(xPos, yPos, xPos + maxWidth, yPos + indent, Color.BLACK);
        RenderUtils.drawColoredRect(xPos, yPos + maxHeight - indent, xPos + maxWidth, yPos + maxHeight, Color.BLACK);
        RenderUtils.drawColoredRect(xPos, yPos + indent, xPos + indent, yPos + maxHeight - indent, Color.BLACK);
        RenderUtils.drawColoredRect(xPos + maxWidth - indent, yPos + indent, xPos + maxWidth, yPos + maxHeight - indent, Color.BLACK);

        float lineThickness = ScaleGui.get(7);
        // line top
        RenderUtils.drawColoredRect(xPos + indent, yPos + indent, xPos + maxWidth - indent, yPos + indent + lineThickness, Color.WHITE, 0.2f);
        // line left
        RenderUtils.drawColoredRect(xPos + indent, yPos + indent + lineThickness, xPos + indent + lineThickness, yPos + maxHeight - indent, Color.WHITE, 0.2f);
        // line right
        RenderUtils.drawColoredRect(xPos + maxWidth - indent - lineThickness, yPos + indent, xPos + maxWidth - indent, yPos + maxHeight - indent, Color.BLACK, 0.4f);
        // line bottom
        RenderUtils.drawColoredRect(xPos + indent, yPos + maxHeight - indent - lineThickness, xPos + maxWidth - indent - lineThickness, yPos + maxHeight - indent, Color.BLACK, 0.4f);

    }

    /**
     * Returns the pill width scaleCoin + 3 × indentCoin + wCurr + 2 × indentEnd. With sizes 32, 5,
     * 7 and text width 60, that is 121. The translations add up, so the text offset is relative to
     * the icon position. The scale argument is used as the background's alpha.
     */
    public static float drawCurrencyInRect(BalanceType balanceType, float x, float y, float scale) {
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0);
        String text = RenderUtils.formatCurrency(balanceType);

        float scaleCurr = ScaleGui.get(24);
        float scaleCoin = ScaleGui.get(32);
        float indentCoin = ScaleGui.get(5);
        float indentEnd = ScaleGui.get(7);

        float wCurr = CustomFontRenderer.getStringWidth(FontTypes.minecraftRus, text, scaleCurr);

        float length = scaleCoin+indentCoin*3+wCurr+indentEnd*2;
        RenderUtils.drawRectangleNoEdges(0, 0, length, ScaleGui.get(49), ScaleGui.get(5), Color.BLACK, scale, true);

        GL11.glTranslatef(indentEnd+indentCoin, ScaleGui.get(8), 0);
        RenderUtils.drawRect(0, 0, scaleCoin, scaleCoin, balanceType.getIcon());

        GL11.glTranslatef(scaleCoin+indentCoin, ScaleGui.get(6), 0);
        CustomFontRenderer.drawString(FontTypes.minecraftRus, text, 0, 0, scaleCurr);

        GL11.glPopMatrix();
        return length;
    }

    /**
     * Only ALIGN_CENTER moves y, up by half the height; every other type returns y as given.
     */
    public static float processYPosition(float y, float height, ru.quateria.advancedlib.client.fonts.PlaceType type) {
        if (type == ru.quateria.advancedlib.client.fonts.PlaceType.ALIGN_CENTER) y -= height / 2f;
        return y;
    }

    /**
     * CENTERED and ALIGN_CENTER centre on x, and LEFT makes x the right edge. Any other type,
     * including null, leaves x as given. For x = 100 and width 40: centred gives 80, LEFT gives
     * 60.
     */
    public static float processXPosition(float x, float width, ru.quateria.advancedlib.client.fonts.PlaceType type) {
        if (type == ru.quateria.advancedlib.client.fonts.PlaceType.CENTERED || type == ru.quateria.advancedlib.client.fonts.PlaceType.ALIGN_CENTER) x -= width / 2f;
        else if (type == ru.quateria.advancedlib.client.fonts.PlaceType.LEFT) {
            x -= width;
        }
        return x;
    }

    public static float processYPositionOLD(float y, float height, PlaceType type) {
        if (type == PlaceType.ALIGN_CENTER) y -= height / 2f;
        return y;
    }

    /**
     * PlaceType here is the imported ru.quateria.advancedlib.client.fonts.PlaceType, so this gives
     * the same result as processXPosition.
     */
    public static float processXPositionOLD(float x, float width, PlaceType type) {
        if (type == PlaceType.CENTERED || type == PlaceType.ALIGN_CENTER) x -= width / 2f;
        else if (type == PlaceType.LEFT) {
            x -= width;
        }
        return x;
    }

    /**
     * Same mouse-following pose as drawEntity, but translated to z = 500. The scale is applied
     * before the rotations, so the height offset along Y is in scaled units. Afterwards it
     * disables several states and switches the active texture unit as shown. GL_COLOR_MATERIAL
     * stays enabled.
     */
    public static void renderPlayer(float x, float y, float scale, float mouseX, float mouseY, EntityLivingBase ent) {
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 500.0F);
        GL11.glScalef(-scale, scale, scale);
        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
        float prevRenderYawOffset = ent.field_70761_aq;
        float prevRotationYaw = ent.field_70177_z;
        float prevRotationPitch = ent.field_70125_A;
        float prevPrevRotationYawHead = ent.field_70758_at;
        float prevRotationYawHead = ent.field_70759_as;
        GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
        net.minecraft.client.renderer.RenderHelper.func_74519_b();
        GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-((float) Math.atan(mouseY / 40.0F)) * 20.0F, 1.0F, 0.0F, 0.0F);
        ent.field_70761_aq = (float) Math.atan(mouseX / 40.0F) * 20.0F;
        ent.field_70177_z = (float) Math.atan(mouseX / 40.0F) * 40.0F;
        ent.field_70125_A = -((float) Math.atan(mouseY / 40.0F)) * 20.0F;
        ent.field_70759_as = ent.field_70177_z;
        ent.field_70758_at = ent.field_70177_z;
        GL11.glTranslatef(0.0F, ent.field_70129_M, 0.0F);
        RenderManager.field_78727_a.field_78735_i = 180.0F;
        RenderManager.field_78727_a.func_147940_a(ent, 0, 0, 0, 0, 1);
        ent.field_70761_aq = prevRenderYawOffset;
        ent.field_70177_z = prevRotationYaw;
        ent.field_70125_A = prevRotationPitch;
        ent.field_70758_at = prevPrevRotationYawHead;
        ent.field_70759_as = prevRotationYawHead;
        net.minecraft.client.renderer.RenderHelper.func_74518_a();
        GL11.glDisable(32826);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
        GL11.glPopMatrix();
    }

    /**
     * Draws the face region of the skin that is already bound. u always runs from 0.125 to 0.25,
     * pixels 8–16 of a 64-wide skin. A square 64-style skin gives v from 0.125 to 0.25; otherwise
     * v runs from 0.25 to 0.5, rows 8–16 of a 64×32 skin. textureSize needs at least two entries.
     */
    public static void drawHeadPlayer(float x, float y, float width, float height, boolean has64Skin, int[] textureSize) {
        boolean needOne = has64Skin && textureSize[0] == textureSize[1];
        float div1 = needOne ? 8f : 4f;
        float r = 1f / div1;
        float div2 = needOne ? 8f : 4f;
        float r2 = 1f / div2;
        GL11.glPushMatrix();
        GL11.glColor4f(1f, 1f, 1f, 1f);
        GL11.glTranslatef(x, y, 0f);
        GL11.glAlphaFunc(GL11.GL_GREATER, 0f);
        GL11.glBegin(GL11.GL_POLYGON);
        GL11.glTexCoord2f(0.25F, r);
        GL11.glVertex2f(width, 0);
        GL11.glTexCoord2f(0.125F, r);
        GL11.glVertex2f(0, 0);
        GL11.glTexCoord2f(0.125F, r + r2);
        GL11.glVertex2f(0, height);
        GL11.glTexCoord2f(0.25F, r + r2);
        GL11.glVertex2f(width, height);
        GL11.glEnd();
        GL11.glPopMatrix();
    }

    public static void renderDragonEffect(Color color) {
        // A fixed seed makes every call produce the same ray directions and sizes, so only the
        // spin changes between frames.
        Random rnd = new Random(123141);

        Tessellator tessellator = Tessellator.field_78398_a;
        // Disable GLs
        GL11.glPushMatrix();

        long now = System.nanoTime();
        // ticks grows by the seconds elapsed since oldNanoTime, and oldNanoTime moves to now only
        // when the partial tick value has changed. On the first call oldNanoTime is 0, so that
        // increment is the whole System.nanoTime value in seconds.
        ticks += (float) (now - oldNanoTime) / 1.0E9F;
        if (oldTicks != RenderTickHelper.partialTicks) {
            oldTicks = RenderTickHelper.partialTicks;
            oldNanoTime = now;
        }

        // The last Z rotation of each ray adds spin × 90 degrees, which is 0.3° per accumulated
        // second.
        float spin = ticks / 300;

        GL11.glDisable(GL11.GL_LIGHTING);
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240f, 240f);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glShadeModel(GL11.GL_SMOOTH);

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(770, 1);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_CULL_FACE);

        // Depth writes are off, so the overlapping translucent rays do not hide one another.
        GL11.glDepthMask(false);

        GL11.glTranslatef(0.0F, 0.3F, 0.0F);
        GL11.glScalef(0.05F, 0.05F, 0.05F);
        // No matrix push per ray, so each ray's rotations build on the previous ray's. Each pass
        // takes eight random values in a fixed sequence.
        for (int i = 0; i < 20; i++) {
            GL11.glRotatef(rnd.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(rnd.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(rnd.nextFloat() * 360.0F, 0.0F, 0.0F, 1.0F);

            GL11.glRotatef(rnd.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(rnd.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(rnd.nextFloat() * 360.0F + spin * 90.0F, 0.0F, 0.0F, 1.0F);

            tessellator.func_78371_b(6);
            // rayLength lies in 15..35 and rayWidth in 3..6.
            float rayLength = rnd.nextFloat() * 20.0F + 5.0F + 10;
            float rayWidth = rnd.nextFloat() * 2.0F + 1.0F + 2;

            tessellator.func_78370_a(color.getRed(), color.getGreen(),
                color.getBlue(), color.getAlpha());

            // A fan from the origin to three points 120° apart on a circle of radius rayWidth at
            // height rayLength. Repeating the first tip point closes the cone.
            tessellator.func_78377_a(0.0D, 0.0D, 0.0D);
            tessellator.func_78384_a(0, 0);
            tessellator.func_78377_a(-0.866D * rayWidth, rayLength, -0.5F * rayWidth);
            tessellator.func_78377_a(0.866D * rayWidth, rayLength, -0.5F * rayWidth);
            tessellator.func_78377_a(0.0D, rayLength, 1.0F * rayWidth);

            tessellator.func_78377_a(-0.866D * rayWidth, rayLength, -0.5F * rayWidth);
            tessellator.func_78381_a();
        }

        // Enable GLs back

        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glShadeModel(GL11.GL_FLAT);

        GL11.glDepthMask(true);
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPopMatrix();
    }

    /**
     * Refreshes ScaleGui first so the scaled sizes match the current screen, then draws the
     * game-money pill at the given position.
     */
    public static void drawBalanceNew(float xPos, float yPos, float scale) {
        updateScaleGui();
        xPos += RenderUtils.drawCurrencyInRect(BalanceType.GAMEMONEY, xPos, yPos, scale) + ScaleGui.get(8);
    }

    /**
     * Calls ScaleGui.update and returns false in every case.
     */
    public static boolean updateScaleGui() {
        ScaleGui.update();
        return false;
    }

    /**
     * Uses alpha 0.5 and a ScaleGui.get(10) indent.
     */
    public static void drawBlackCard(float posX, float posY, float maxWidth, float maxHeight) {
        RenderUtils.drawBlackCard(posX, posY, maxWidth, maxHeight, 0.5f, ScaleGui.get(10));
    }


    /**
     * A centre fill plus four strips extending indent outside each edge, with the corners left
     * empty. None of the strips overlap, so the darkness stays even at any alpha. Two strips pass
     * reversed corners and rely on the swap in drawColoredRect.
     */
    public static void drawBlackCard(float posX, float posY, float maxWidth, float maxHeight, float alpha, float indent) {
        RenderUtils.drawColoredRect(posX, posY, posX + maxWidth, posY + maxHeight, Color.BLACK, alpha);

        RenderUtils.drawColoredRect(posX, posY - indent, posX + maxWidth, posY, Color.BLACK, alpha);
        RenderUtils.drawColoredRect(posX, posY + maxHeight + indent, posX + maxWidth, posY + maxHeight, Color.BLACK, alpha);
        RenderUtils.drawColoredRect(posX - indent, posY, posX, posY + maxHeight, Color.BLACK, alpha);
        RenderUtils.drawColoredRect(posX + maxWidth + indent, posY, posX + maxWidth, posY + maxHeight, Color.BLACK, alpha);
    }

    /**
     * Seconds accumulated for the ray spin, shared by every renderDragonEffect call.
     */
    private static float ticks;

    /**
     * Timestamp ticks is measured from; it moves only when partial ticks change.
     */
    private static long oldNanoTime;
    /**
     * Last partial tick value seen, compared on each call.
     */
    private static float oldTicks;

    /**
     * Inverse of 16/9: 9/16 = 0.5625.
     */
    public static final float RATIO_H_2_W = (float)Math.pow(16f / 9f, -1);

    // Decoded string constants (colors, formats, asset names) used throughout this class.
    private static String[] strings;

    /**
     * Hashes the secret with MessageDigest, uses the digest bytes as the key, Base64-decodes the
     * input, decrypts it and reads the result as UTF-8. Any exception is printed and null is
     * returned.
     */
    private static String decryptCipher(String str, String secret) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] key = digest.digest(secret.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec realKey = new SecretKeySpec(key, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, realKey);
            String string = new String(
                cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))),
                StandardCharsets.UTF_8
            );
            return string;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same flow as decryptCipher, but the digest is cut to its first 8 bytes for the DES key.
     * Cipher.getInstance("DES") uses the provider's default mode and padding. Failures print and
     * return null.
     */
    private static String decryptDes(String str, String secret) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] key = digest.digest(secret.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec realKey = new SecretKeySpec(Arrays.copyOf(key, 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, realKey);
            String string = new String(
                cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))),
                StandardCharsets.UTF_8
            );
            return string;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes the input into UTF-8 text, then XORs each character with the secret's
     * characters in a repeating cycle: with secret "ab", characters 0, 1, 2 use 'a', 'b', 'a'.
     * This has no try block, so invalid Base64 throws out of initStrings.
     */
    private static String decryptXor(String str, String secret) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder tmp = new StringBuilder();
        char[] secrets = secret.toCharArray();
        int idx = 0;

        for (char c : str.toCharArray()) {
            tmp.append((char) (c ^ secrets[(idx++) % secrets.length]));
        }

        return String.valueOf(tmp);
    }

    private static void initStrings() {
        // Slots by use: 0–1 currency prefixes, 2 the currency format pattern, 3–9 modal colours,
        // 10–13 frame colours, 14–17 max-frame colours, 18–20 generic background colours, 21–26
        // slot colours, 27–28 the inventory asset, 29–30 the inventory title and its colour, 31
        // the formatter pattern. A slot whose decoder fails holds null.
        strings = new String[32];
        strings[0] = decryptCipher("", "");
        strings[1] = decryptDes("", "");
        strings[2] = decryptDes("", "");
        strings[3] = decryptCipher("", "");
        strings[4] = decryptCipher("", "");
        strings[5] = decryptXor("", "");
        strings[6] = decryptDes("", "");
        strings[7] = decryptCipher("", "");
        strings[8] = decryptXor("", "");
        strings[9] = decryptCipher("", "");
        strings[10] = decryptCipher("", "");
        strings[11] = decryptXor("", "");
        strings[12] = decryptXor("", "");
        strings[13] = decryptDes("", "");
        strings[14] = decryptXor("", "");
        strings[15] = decryptDes("", "");
        strings[16] = decryptXor("", "");
        strings[17] = decryptCipher("", "");
        strings[18] = decryptCipher("", "");
        strings[19] = decryptCipher("", "");
        strings[20] = decryptDes("", "");
        strings[21] = decryptXor("", "");
        strings[22] = decryptDes("", "");
        strings[23] = decryptDes("", "");
        strings[24] = decryptDes("", "");
        strings[25] = decryptXor("", "");
        strings[26] = decryptDes("", "");
        strings[27] = decryptDes("", "");
        strings[28] = decryptDes("", "");
        strings[29] = decryptCipher("", "");
        strings[30] = decryptCipher("", "");
        strings[31] = decryptCipher("", "");
    }

    /**
     * Sets up depth, blend and alpha test, moves to (x, y, z), and turns by yaw about Y. It then
     * calls drawEntity with mouseX 0, so only mouseY tilts the model and facing comes from yaw.
     * Depth and alpha test are disabled at the end.
     */
    public static void drawNPC(EntityLivingBase entity, float x, float y, float z, float scale, float yaw, float mouseY) {
        GL11.glPushMatrix();
        GL11.glColor4f(1, 1, 1, 1);
        net.minecraft.client.renderer.RenderHelper.func_74520_c();
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
        GL11.glEnable(32826);
        GL11.glTranslatef(x, y, z);
        GL11.glRotatef(yaw, 0, 1, 0);
        drawEntity(0f, 0f, scale, 0f, mouseY, entity);
        GL11.glDisable(32826);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        net.minecraft.client.renderer.RenderHelper.func_74518_a();
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glPopMatrix();
    }

    /**
     * Uses the default locale's symbols, but the grouping separator is replaced with a space in
     * the static block before the formatter is built.
     */
    private static final DecimalFormatSymbols FORMAT_CURRENCY_SYMBOLS = new DecimalFormatSymbols(Locale.getDefault());

    static {
        // Must run before CURRENCY_FORMATTER's initializer, which reads strings[31]. Static
        // initializers run in textual order, so moving that field above this block would find
        // strings still null.
        initStrings();
        FORMAT_CURRENCY_SYMBOLS.setGroupingSeparator(' ');
    }

    /**
     * The number formatter formatCurrency uses, built from the strings[31] pattern and the
     * space-grouped symbols.
     */
    private static final DecimalFormat CURRENCY_FORMATTER = new DecimalFormat(strings[31], FORMAT_CURRENCY_SYMBOLS);

}
