/*
 * Draws HUD pieces with Minecraft's tessellator, its font renderer and direct GL11 calls: a
 * textured quad, scaled text with a grey drop shadow, a rectangle that can be centred, and a
 * bevelled frame. A static int array filled by the static initializer supplies the blend factors,
 * the text origin and the shadow grey, and every method below reads it. The textured-quad and text
 * methods push the GL matrix first and pop it at the end, so the caller's transform comes back
 * unchanged. Rectangle filling is handed to RenderUtils.
 */
package ru.quateria.advancedlib.client.utils;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.quateria.advancedlib.client.fonts.PlaceType;
import ru.quateria.advancedlib.utils.ChatMessageUtils;

public class HudRenderUtils {
    /**
     * Indices 0-3 are blend factors passed to OpenGlHelper, index 3 (zero) is also the x and y at
     * which text is drawn, and index 4 is the grey level of the text shadow.
     */
    private static int[] intConstants;

    /**
     * Plain float division: a b of 0 yields infinity or NaN rather than an exception.
     */
    public static float get(final float a, final float b) {
        return a / b;
    }

    /**
     * Binds the texture, then draws one quad of width by height at (x, y) that samples the texture
     * region starting at pixel (u, v). For example, u = 128 and width = 64 map to texture
     * coordinates 0.5 to 0.75.
     */
    public static void drawTexturedModalRect(final double x, final double y, final double u, final double v, final double width, final double height, final ResourceLocation texture) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        // UV scale for a 256x256 texture
        final float uScale = 0.00390625f;
        final float vScale = 0.00390625f;
        GL11.glPushMatrix();
        final Tessellator tessellator = Tessellator.field_78398_a;
        // Only sets the blend function: source alpha and one minus source alpha for colour, one
        // and zero for alpha. Blending must already be enabled for this to matter.
        OpenGlHelper.func_148821_a(HudRenderUtils.intConstants[0], HudRenderUtils.intConstants[1], HudRenderUtils.intConstants[2], HudRenderUtils.intConstants[3]);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        tessellator.func_78382_b();
        // The corners go bottom-left, bottom-right, top-right, top-left, with y growing downward.
        // Each one pairs its position with the matching UV, so the image is not flipped.
        tessellator.func_78374_a(x + 0.0, y + height, 0.0, (u + 0.0) * uScale, (v + height) * vScale);
        tessellator.func_78374_a(x + width, y + height, 0.0, (u + width) * uScale, (v + height) * vScale);
        tessellator.func_78374_a(x + width, y + 0.0, 0.0, (u + width) * uScale, (v + 0.0) * vScale);
        tessellator.func_78374_a(x + 0.0, y + 0.0, 0.0, (u + 0.0) * uScale, (v + 0.0) * vScale);
        tessellator.func_78381_a();
        "".length();
        // Resets the colour to white after drawing so that later rendering is not tinted.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glPopMatrix();
    }

    public static void drawText(final float x, final float y, final String text, final float scale, final Color color, final boolean centered, final FontRenderer fontRenderer) {
        // intConstants[2] is 1, so this overload always passes true and always draws the shadow
        // pass.
        drawText(x, y, text, scale, color, centered, fontRenderer, HudRenderUtils.intConstants[2] != 0);
    }

    public static void drawColoredRectWidthHeight(float x, final float y, final float width, final float height, final Color color, final float alpha, final PlaceType placeType) {
        // With CENTERED, x is the horizontal centre: x = 100 and width = 40 give a left edge of
        // 80. Any other place type keeps x as the left edge.
        if (isSame(placeType, PlaceType.CENTERED)) {
            x -= width / 2.0f;
        }
        RenderUtils.drawColoredRectWidthHeight(x, y, width, height, color, alpha);
    }

    /**
     * Each band is 5 / scale thick, so at scale 2 it is 2.5 units and becomes 5 pixels once the
     * drawing is scaled by 2. An opaque black border goes on all four sides. Inside it, a faint
     * white strip runs along the top and left and a darker strip along the right and bottom,
     * giving a raised look. The interior is left untouched.
     */
    public static void drawLevelFrame(final float x0, final float y0, final float w, final float h, final float scale) {
        final float indent = 5.0f / scale;
        RenderUtils.drawColoredRect(x0, y0, x0 + w, y0 + indent, Color.BLACK, 1.0f);
        RenderUtils.drawColoredRect(x0, y0 + h - indent, x0 + w, y0 + h, Color.BLACK, 1.0f);
        // The side strips cover only the span between the top and bottom strips, so no corner is
        // drawn twice.
        RenderUtils.drawColoredRect(x0, y0 + indent, x0 + indent, y0 + h - indent, Color.BLACK, 1.0f);
        RenderUtils.drawColoredRect(x0 + w - indent, y0 + indent, x0 + w, y0 + h - indent, Color.BLACK, 1.0f);
        final float lineThickness = 5.0f / scale;
        RenderUtils.drawColoredRect(x0 + indent, y0 + indent, x0 + w - indent, y0 + indent + lineThickness, Color.WHITE, 0.2f);
        // The left highlight starts below the top highlight, so the 0.2-alpha corner is not
        // blended twice and made brighter.
        RenderUtils.drawColoredRect(x0 + indent, y0 + indent + lineThickness, x0 + indent + lineThickness, y0 + h - indent, Color.WHITE, 0.2f);
        RenderUtils.drawColoredRect(x0 + w - indent - lineThickness, y0 + indent, x0 + w - indent, y0 + h - indent, Color.BLACK, 0.4f);
        // The bottom shadow stops where the right shadow begins, so their corner gets only one
        // 0.4-alpha layer.
        RenderUtils.drawColoredRect(x0 + indent, y0 + h - indent - lineThickness, x0 + w - indent - lineThickness, y0 + h - indent, Color.BLACK, 0.4f);
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    private static void initBlendFactors() {
        (HudRenderUtils.intConstants = new int[5])[0] = 0x302; // GL_SRC_ALPHA
        HudRenderUtils.intConstants[1] = 0x303; // GL_ONE_MINUS_SRC_ALPHA
        HudRenderUtils.intConstants[2] = 1; // GL_ONE
        HudRenderUtils.intConstants[3] = 0; // GL_ZERO, also the text origin
        HudRenderUtils.intConstants[4] = 42; // shadow grey level
    }

    /**
     * Draws the text twice: first as a grey copy shifted half a unit right and down, then in the
     * given colour on top. When centred, x is moved left by half the scaled width: text 40 pixels
     * wide at scale 1.5 shifts left by 30.
     */
    public static void drawText(final float x, final float y, final String text, final float scale, final Color color, final boolean centered, final FontRenderer fontRenderer, final boolean ignoreColors) {
        GL11.glPushMatrix();
        float width = 0.0f;
        if (isNonZero(centered ? 1 : 0)) {
            width = fontRenderer.func_78256_a(text) * scale / 2.0f;
            "".length();
            if (" ".length() <= 0) {
                return;
            }
        }
        else {
            width = 0.0f;
        }
        // The z offset here and the one before the coloured pass give each pass its own depth.
        GL11.glTranslatef(x - width, y, -0.01f);
        final Color shadowColor = new Color(HudRenderUtils.intConstants[4], HudRenderUtils.intConstants[4], HudRenderUtils.intConstants[4]);
        GL11.glTranslatef(0.5f, 0.5f, 0.0f);
        GL11.glPushMatrix();
        GL11.glScalef(scale, scale, 1.0f);
        try {
            // The shadow pass runs only when ignoreColors is true, and it draws the text as
            // returned by ChatMessageUtils.stripColors.
            if (isNonZero(ignoreColors ? 1 : 0)) {
                fontRenderer.func_78276_b(ChatMessageUtils.stripColors(text), HudRenderUtils.intConstants[3], HudRenderUtils.intConstants[3], shadowColor.getRGB());
                "".length();
            }
        }
        catch (Exception e) {
            // An exception in the shadow pass is printed, and drawing goes on. The pop below still
            // matches the push made before the try.
            e.printStackTrace();
            "".length();
            if ("   ".length() < 0) {
                return;
            }
        }
        GL11.glPopMatrix();
        // Undoes the shadow offset so the coloured text sits at the unshifted origin.
        GL11.glTranslatef(-0.5f, -0.5f, 0.0f);
        GL11.glTranslatef(0.0f, 0.0f, -0.01f);
        GL11.glPushMatrix();
        GL11.glScalef(scale, scale, 1.0f);
        fontRenderer.func_78276_b(text, HudRenderUtils.intConstants[3], HudRenderUtils.intConstants[3], color.getRGB());
        "".length();
        GL11.glPopMatrix();
        // Matches the push at the start of the method.
        GL11.glPopMatrix();
    }

    static {
        initBlendFactors();
    }
}
