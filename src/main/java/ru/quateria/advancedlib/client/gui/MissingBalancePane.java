package ru.quateria.advancedlib.client.gui;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.fonts.CustomFontRenderer;
import ru.quateria.advancedlib.client.fonts.FontTypes;
import ru.quateria.advancedlib.client.fonts.PlaceType;
import ru.quateria.advancedlib.client.utils.ButtonRenderUtils;
import ru.quateria.advancedlib.client.utils.RenderUtils;
import ru.quateria.advancedlib.enums.EnumColorScheme;

public class MissingBalancePane extends AdvancedModalPane {
    int amount;
    float totalLength = 0F;


    private static String[] texts;
    private static int[] indices;

    static {
        initIndices();
        initTexts();
    }

    private static void initIndices() {
        indices = new int[8];
        indices[0] = 0;
        indices[1] = 1;
        indices[2] = 2;
        // label color of the gray button
        indices[3] = 0x3F3F3F;
        indices[4] = 3;
        indices[5] = 4;
        indices[6] = 5;
        // DES key length in bytes
        indices[7] = 8;
    }

    private static void initTexts() {
        texts = new String[indices[6]];
        texts[indices[0]] = decryptBlowfish("", "");
        texts[indices[1]] = decryptBlowfish("", "");
        texts[indices[2]] = decryptBlowfish("", "");
        texts[indices[4]] = decryptDes("CD1teoa0tcO7dMiUbRmXajSw+jtErPqw", "vmOUO");
        texts[indices[5]] = decryptDes("90z8ivQ1sBg=", "JatZg");
    }

    public MissingBalancePane(GuiScreenAdvanced owner, int layer, int amount, IModalPane previousPane) {
        super(owner, layer, 720F, 220F);
        this.previousPane = previousPane;
        this.amount = amount;
    }

    @Override
    public void draw(float mouseX, float mouseY, boolean withBackground) {
        super.draw(mouseX, mouseY, withBackground);
        GL11.glPushMatrix();

        float coinWidth = ScaleGui.get(13);
        String text = texts[indices[0]];
        float fontSize = ScaleGui.get(42);
        float copperSize = ScaleGui.get(56);
        float indent = ScaleGui.get(18);
        float textWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, text, fontSize);
        float currencyWidth = RenderUtils.drawCurrencyDue(0, 0, copperSize, fontSize, amount, indices[0] != '\0', coinWidth, texts[indices[1]]);
        float contentWidth = textWidth + indent + currencyWidth;
        totalLength = contentWidth + ScaleGui.get(82);

        float textPosY = modalY + ScaleGui.get(36);
        float textX = modalCenterX - contentWidth / 2;

        RenderUtils.drawModalBackground(modalCenterX - totalLength / 2, modalY, totalLength, modalHeight);

        /* gray button, closes the pane */
        if (ButtonRenderUtils.drawGradientButton(currentScreen, modalX + ScaleGui.get(112), modalY + ScaleGui.get(110), ScaleGui.get(200), ScaleGui.get(70), layer,
                                                 EnumColorScheme.GRAY_BUTTON.getColorTop(), EnumColorScheme.GRAY_BUTTON.getColorBottom()))
            if (currentScreen.isClicked()) {
                close();
            }

        CustomFontRenderer.drawString(FontTypes.minecraftFive, texts[indices[2]], modalX + ScaleGui.get(112) + ScaleGui.get(200) / 2,
                                      modalY + ScaleGui.get(110) + ScaleGui.get(14), ScaleGui.get(28), indices[3], PlaceType.CENTERED);


        /* green button, its label is drawn only while hovered and clicked */
        if (ButtonRenderUtils.drawGradientButton(currentScreen, modalX + ScaleGui.get(327), modalY + ScaleGui.get(110), ScaleGui.get(280), ScaleGui.get(70), layer,
                                                 EnumColorScheme.GREEN_BUTTON.getColorTop(), EnumColorScheme.GREEN_BUTTON.getColorBottom()))
            if (currentScreen.isClicked()) {
                CustomFontRenderer
                        .drawString(FontTypes.minecraftFive, texts[indices[4]], modalX + ScaleGui.get(327) + ScaleGui.get(280) / 2, modalY + ScaleGui.get(110) + ScaleGui.get(14),
                                    ScaleGui.get(28), Color.WHITE.getRGB(), PlaceType.CENTERED);
            }

        CustomFontRenderer.drawString(FontTypes.minecraftFive, text, textX, textPosY - copperSize * 0.0625F * 1.5F, fontSize);
        RenderUtils
                .drawCurrencyDue(textX + textWidth + indent, textPosY, copperSize, fontSize, amount, indices[1] != '\0', coinWidth, texts[indices[5]]);

        GL11.glPopMatrix();

    }


    private static String decryptBlowfish(String str, String key) {
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            SecretKeySpec secretKeySpec = new SecretKeySpec(digester.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String str, String key) {
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            byte[] digesterKey = digester.digest(key.getBytes(StandardCharsets.UTF_8));
            digesterKey = Arrays.copyOf(digesterKey, indices[7]);
            SecretKeySpec secretKeySpec = new SecretKeySpec(digesterKey, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean isOutside() {
        return !currentScreen.isHover((float) currentScreen.field_146294_l / 2 - totalLength / 2, modalY, totalLength, modalHeight, getLayer());
    }
}
