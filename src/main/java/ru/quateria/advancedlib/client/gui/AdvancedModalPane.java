/*
 * Draws a centered modal over a GuiScreenAdvanced, with a dimmed full-screen backdrop and a close
 * button near the top-right corner. Panes chain through previousPane: draw first renders the pane
 * beneath, and only the pane the screen reports as current handles clicks and draws its backdrop
 * and close button. close hands the screen back to previousPane, so the chain unwinds one pane at
 * a time. Sizes are recomputed from the unscaled dimensions through ScaleGui on every draw. The
 * static initializer builds the two close-button textures once from strings produced by
 * initStringArray.
 */
package ru.quateria.advancedlib.client.gui;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.utils.Asset;
import ru.quateria.advancedlib.client.utils.RenderUtils;

public class AdvancedModalPane implements IModalPane
{
    public float modalX;
    public IModalPane previousPane;
    public float modalHeight;
    public static Asset MODALS_CLOSE_BUTTON;
    public float modalCenterX;
    public static Asset MODALS_CLOSE_BUTTON_HOVER;
    public GuiScreenAdvanced currentScreen;
    public float unScaledWidth;
    public float modalY;
    /**
     * Holds four strings: indices 0 and 1 build the normal close-button asset, and 2 and 3 build
     * the hover asset.
     */
    private static String[] strArray;
    public float modalWidth;
    /**
     * Layer number passed to the screen's hover checks for this pane.
     */
    public int layer;
    public float unScaledHeight;

    public void drawBackground(float mouseX, float mouseY)
    {
        // Spans from the origin to the screen's full width and height, so everything drawn beneath
        // the modal is covered.
        RenderUtils.drawColoredRect(0.0F, 0.0F, this.currentScreen.field_146294_l, this.currentScreen.field_146295_m, Color.BLACK, 0.7F);
    }

    public AdvancedModalPane(GuiScreenAdvanced currentScreen, int layer, float unScaledWidth, float unScaledHeight)
    {
        this.currentScreen = currentScreen;
        this.layer = layer;
        this.unScaledWidth = unScaledWidth;
        this.unScaledHeight = unScaledHeight;
    }

    public GuiScreenAdvanced getCurrentScreen()
    {
        return currentScreen;
    }

    @Override
    public void setPreviousPane(IModalPane previousPane)
    {
        this.previousPane = previousPane;
    }

    /**
     * Centers the modal. For example, with a 400x300 screen and a scaled size of 200x100, modalX =
     * 200 - 100 = 100, modalY = 150 - 50 = 100 and modalCenterX = 200.
     */
    public void generateSizes()
    {
        modalWidth = ScaleGui.get(this.unScaledWidth);
        modalHeight = ScaleGui.get(this.unScaledHeight);
        modalX = this.currentScreen.field_146294_l / 2.0F - this.modalWidth / 2.0F;
        modalY = this.currentScreen.field_146295_m / 2.0F - this.modalHeight / 2.0F;
        modalCenterX = modalX + modalWidth / 2.0F;
    }

    @Override
    public void close()
    {
        currentScreen.setCurrentModalPane(this.previousPane);
    }

    /**
     * Draws the hover texture while the cursor is over the rectangle on this pane's layer, and
     * closes the pane if the screen reports a click in that same frame; otherwise it draws the
     * normal texture. The color is reset to opaque white first so an earlier tint does not color
     * the icon.
     */
    public void drawClose(float x, float y, float width, float height, ResourceLocation texture, ResourceLocation textureHover)
    {
        if ((this.currentScreen.isHover(x, y, width, height, this.getLayer())))
        {
            GL11.glPushMatrix();
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.drawRect(x, y, width, height, textureHover);
            GL11.glPopMatrix();

            if (this.currentScreen.isClicked())
            {
                this.close();
            }
        }
        else
        {
            GL11.glPushMatrix();
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            RenderUtils.drawRect(x, y, width, height, texture);
            GL11.glPopMatrix();
        }
    }

    /**
     * True when the cursor is not over the modal's rectangle; it depends on generateSizes having
     * run so the bounds are current.
     */
    public boolean isOutside()
    {
        return !this.currentScreen.isHover(this.modalX, this.modalY, this.modalWidth, this.modalHeight, this.getLayer());
    }

    @Override
    public int getLayer()
    {
        return this.layer;
    }

    @Override
    public void draw(float mouseX, float mouseY, boolean withBackground)
    {
        // Recomputed each frame so the modal stays centered if the screen size or scale changes.
        generateSizes();

        if ((this.previousPane) != null)
        {
            // Lower panes draw first, so they end up behind this one.
            this.previousPane.draw(mouseX, mouseY, withBackground);
        }

        // Panes further down the chain skip this block and so neither react to clicks nor draw a
        // backdrop or close button.
        if (((this.currentScreen.getCurrentModalPane()) == (this)))
        {
            // A click outside the modal closes it, except when the cursor is over a rectangle near
            // the close button, where drawClose does the closing.
            if ((this.isOutside()) && (!this.currentScreen.isHover(this.currentScreen.field_146294_l - ScaleGui.get(90.0F) - ScaleGui.get(80.0F), ScaleGui.get(70.0F), ScaleGui.get(80.0F), ScaleGui.get(70.0F), this.getLayer())) && (this.currentScreen.isClicked()))
            {
                this.close();
            }

            if (withBackground)
            {
                GL11.glTranslatef(0.0F, 0.0F, 100.0F);
                this.drawBackground(mouseX, mouseY);
            }

            // The close button is pushed further forward, and the translation is undone right
            // after so it affects only the button.
            GL11.glTranslatef(0.0F, 0.0F, 500.0F);
            this.drawClose(this.currentScreen.field_146294_l - ScaleGui.get(80.0F) - ScaleGui.get(90.0F), ScaleGui.get(80.0F), ScaleGui.get(80.0F), ScaleGui.get(70.0F), MODALS_CLOSE_BUTTON.getLocation(), MODALS_CLOSE_BUTTON_HOVER.getLocation());
            GL11.glTranslatef(0.0F, 0.0F, -500.0F);
        }

        // The depth offset left in place is larger for the current pane (300) than for one beneath
        // it (199), so what the caller draws next lands in front of the layers already drawn.
        GL11.glTranslatef(0.0F, 0.0F, ((this.currentScreen.getCurrentModalPane()) == (this)) ? 300.0F : 199.0F);
    }

    /**
     * initStringArray must run before the assets are built, since both read from strArray.
     */
    static
    {
        initStringArray();
        MODALS_CLOSE_BUTTON = new Asset(AdvancedModalPane.strArray[0], AdvancedModalPane.strArray[1]);
        MODALS_CLOSE_BUTTON_HOVER = new Asset(AdvancedModalPane.strArray[2], AdvancedModalPane.strArray[3]);
    }

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each character with the key character at
     * the same position, cycling through the key; with a 3-character key, characters 0 to 3 use
     * key[0], key[1], key[2], key[0].
     */
    private static String decodeXor(String string, String key)
    {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int k = 0;
        char[] chars = string.toCharArray();
        int length = chars.length;
        for (int index = 0; index < length; ++index)
        {
            char c = chars[index];
            c ^= keyChars[k % keyChars.length];
            sb.append(c);
            ++k;
        }

        return String.valueOf(sb);
    }

    private static void initStringArray()
    {
        strArray = new String[4];
        strArray[0] = decodeXor("",
                "");
        strArray[1] = decodeXor("",
                "");
        strArray[2] = decryptAes("",
                "");
        strArray[3] = decodeXor("",
                "");
    }

    /**
     * Hashes the password with MessageDigest to form the key, decrypts the Base64-decoded input
     * with a Cipher and returns it as UTF-8 text; any exception is printed and yields null.
     */
    private static String decryptAes(String encoded, String password)
    {
        try {

            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
