/*
 * Describes a clickable GUI button with a two-color gradient background, a label, a label color
 * and an optional click action, with Lombok generating accessors and a builder in which textColor
 * defaults to white. draw sizes the button from the label's rendered width scaled through
 * ScaleGui, paints the gradient and the centered label, and runs the click action through execute.
 * A static initializer fills an integer table and then a string table, and the hand-written
 * equals, hashCode and toString read both tables.
 */
package ru.quateria.advancedlib.api.info;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.Consumer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Builder;
import lombok.Data;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.fonts.CustomFontRenderer;
import ru.quateria.advancedlib.client.fonts.FontTypes;
import ru.quateria.advancedlib.client.fonts.PlaceType;
import ru.quateria.advancedlib.client.gui.GuiScreenAdvanced;
import ru.quateria.advancedlib.client.utils.AdvancedPair;
import ru.quateria.advancedlib.client.utils.ButtonRenderUtils;

@Data
@Builder(toBuilder = true)
public class InfoButton {

    /**
     * First and second colors become the gradient's two ends; draw dereferences this pair without
     * a null check, so it must be set before drawing.
     */
    AdvancedPair<Color, Color> backgroundColors;
    String text;

    @Builder.Default
    Color textColor = Color.WHITE;

    /**
     * May be null, in which case execute does nothing.
     */
    Consumer<GuiScreenAdvanced> onClick;

    /**
     * Nine constants: slot 1 holds 0 and slot 0 holds 1, serving both as false/true results and as
     * textTable indices.
     */
    private static int[] intTable;

    /**
     * Five strings at indices 0 to 4, placed by toString around the field values in index order.
     */
    private static String[] textTable;

    static {
        // initTextTable must run second because it sizes and indexes its array through intTable.
        initIntTable();
        initTextTable();
    }

    private static void initTextTable() {
        // Slots 0 to 4 are reached through intTable[1], [0], [4], [5] and [6]; a decrypt helper
        // that fails leaves its slot null, which toString then appends as the text "null".
        textTable = new String[intTable[7]];
        textTable[intTable[1]] = decryptWithCipher("", "");
        textTable[intTable[0]] = decryptDes("", "");
        textTable[intTable[4]] = decryptDes("", "");
        textTable[intTable[5]] = decodeXorString("", "");
        textTable[intTable[6]] = decryptWithCipher("", "");
    }

    private static void initIntTable() {
        intTable = new int[9];
        intTable[6] = 4;
        intTable[0] = 1;
        intTable[5] = 3;
        // key length for DES
        intTable[8] = 8;
        // hash prime
        intTable[2] = 59;
        // cipher mode (decrypt)
        intTable[4] = 2;
        intTable[1] = 0;
        intTable[7] = 5;
        // hash value used for null fields
        intTable[3] = 43;
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String decodeXorString(String encoded, String key) {
        // The Base64 bytes are turned into a UTF-8 string first, so the XOR works per char, not
        // per byte.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // keyIndex starts at 0 and advances with i, so with a 3-char key the chars at 0, 1, 2 and
        // 3 use key chars 0, 1, 2 and 0.
        int keyIndex = intTable[1];
        for (int i = intTable[1], len = encoded.toCharArray().length; isLessThan(i, len); i++) {
            char ch = encoded.toCharArray()[i];
            result.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static String decryptWithCipher(String encoded, String key) {
        try {
            // The whole digest of the UTF-8 key becomes the key bytes, and intTable[4] puts the
            // cipher in decrypt mode; any exception is printed and null is returned.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String encoded, String key) {
        try {
            // DES takes an 8-byte key, so Arrays.copyOf cuts the digest to intTable[8] bytes, or
            // pads it with zeros if the digest is shorter.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void execute(GuiScreenAdvanced screen) {
        if (isNotNull(onClick)) {
            onClick.accept(screen);
        }
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    public float draw(GuiScreenAdvanced gui, float x, float y, int layer) {
        // Width comes from getWidth, while height 96 and font size 32 are scaled the same way; the
        // scaled width is returned so a caller can place the next element.
        float width = ScaleGui.get(getWidth());
        float height = ScaleGui.get(96.0F);
        float fontSize = ScaleGui.get(32.0F);
        // drawGradientButton is always called, so the background is always painted; isClicked is
        // only checked when that call returns true, and both must be true for the action to run.
        if (isNonZero(ButtonRenderUtils.drawGradientButton(gui, x, y, width, height, layer, backgroundColors.getFirst(), backgroundColors.getSecond()) ? 1 : 0) &&
                isNonZero(gui.isClicked() ? 1 : 0)) {
            execute(gui);
        }
        CustomFontRenderer.drawString(FontTypes.minecraftFive, text, x + width / 2, y + ScaleGui.get(25.0F), fontSize, textColor.getRGB(), PlaceType.CENTERED);
        return width;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * Unscaled: 110 units of padding plus the label width at size 32, so a label 200 wide gives
     * 310 before draw scales it.
     */
    public float getWidth() {
        return 110.0F + CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, text, 32.0F);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Order: slot 0, backgroundColors, slot 1, text, slot 2, textColor, slot 3, onClick, slot
        // 4.
        return String.valueOf(builder.append(textTable[intTable[1]]).append(getBackgroundColors()).append(textTable[intTable[0]])
                .append(getText()).append(textTable[intTable[4]])
                .append(getTextColor()).append(textTable[intTable[5]])
                .append(getOnClick()).append(textTable[intTable[6]]));
    }

    @Override
    public int hashCode() {
        // Starts at 1 and for each field computes result * 59 + (the field's hash, or 43 if null);
        // with every field null this gives 102, 6061, 357642 and then 21100921, and larger values
        // wrap on int overflow.
        int m = intTable[2];
        int n = intTable[0];
        Object object = getBackgroundColors();
        int i = isNull(object) ? intTable[3] : object.hashCode();
        int n2 = n * intTable[2] + i;
        Object object2 = getText();
        int j = isNull(object2) ? intTable[3] : object2.hashCode();
        int n3 = n2 * intTable[2] + j;
        Object object3 = getTextColor();
        int k = isNull(object3) ? intTable[3] : object3.hashCode();
        int n4 = n3 * intTable[2] + k;
        Object object4 = getOnClick();
        int l = isNull(object4) ? intTable[3] : object4.hashCode();
        int n5 = n4 * intTable[2] + l;
        return n5;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    @Override
    public boolean equals(Object o) {
        if (isSameReference(o, this)) {
            // intTable[0] != 0 is true, and intTable[1] != 0 below is false.
            return intTable[0] != 0;
        }
        if (isZero(o instanceof InfoButton ? 1 : 0)) {
            return intTable[1] != 0;
        }
        InfoButton infoButton = (InfoButton) o;
        // Asking the other object's canEqual lets a subclass refuse equality with a plain
        // InfoButton, so the result is the same from both sides.
        if (isZero(infoButton.canEqual(this) ? 1 : 0)) {
            return intTable[1] != 0;
        }
        // For each field, both null counts as equal, otherwise this side's equals decides; lambdas
        // do not override equals, so two onClick lambdas that are created separately compare
        // unequal.
        Object backgroundColors = getBackgroundColors();
        Object backgroundColors2 = infoButton.getBackgroundColors();
        if (isNull(backgroundColors)) {
            if (isNotNull(backgroundColors2)) {
                return intTable[1] != 0;
            }
        } else if (isZero(backgroundColors.equals(backgroundColors2) ? 1 : 0)) {
            return intTable[1] != 0;
        }
        Object text = getText();
        Object text2 = infoButton.getText();
        if (isNull(text)) {
            if (isNotNull(text2)) {
                return intTable[1] != 0;
            }
        } else if (isZero(text.equals(text2) ? 1 : 0)) {
            return intTable[1] != 0;
        }
        Object textColor = getTextColor();
        Object textColor2 = infoButton.getTextColor();
        if (isNull(textColor)) {
            if (isNotNull(textColor2)) {
                return intTable[1] != 0;
            }
        } else if (isZero(textColor.equals(textColor2) ? 1 : 0)) {
            return intTable[1] != 0;
        }
        Object onClick = getOnClick();
        Object onClick2 = infoButton.getOnClick();
        if (isNull(onClick)) {
            if (isNotNull(onClick2)) {
                return intTable[1] != 0;
            }
        } else if (isZero(onClick.equals(onClick2) ? 1 : 0)) {
            return intTable[1] != 0;
        }
        return intTable[0] != 0;
    }

    private static boolean isSameReference(Object o, Object other) {
        return o == other;
    }

    /**
     * Subclasses that add state can override this to return false for objects that are not of
     * their own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof InfoButton;
    }
}
