package ru.quateria.advancedlib.api.info;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Generated;

import net.minecraft.client.Minecraft;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.fonts.ColorUtils;
import ru.quateria.advancedlib.client.fonts.CustomFontRenderer;
import ru.quateria.advancedlib.client.fonts.FontTypes;
import ru.quateria.advancedlib.client.fonts.PlaceType;
import ru.quateria.advancedlib.client.gui.AdvancedModalPane;
import ru.quateria.advancedlib.client.gui.GuiScreenAdvanced;
import ru.quateria.advancedlib.client.utils.RenderUtils;

public class InfoModalPane extends AdvancedModalPane {

    private static final float ELEMENT_WIDTH = 530;
    private static final float ELEMENT_HEIGHT = 320;
    private static final float EDGE_WIDTH = 50;
    private static final float ELEMENT_SPACE_WIDTH = 40;
    private static final float BUTTON_SPACE = 10;
    private static final float TITLE_HEIGHT = 88;
    private static final float ELEMENT_IMAGE_HEIGHT = 320;
    private static final float IMAGE_TEXT_SPACE = 15;
    private static final float TEXT_SPACE = 6;
    private static final float TEXT_HEIGHT = 28;
    private static final float TITLE_ELEMENTS_SPACE = 50;
    private static final float ELEMENTS_BUTTONS_SPACE = 50;
    private static final float BUTTONS_HEIGHT = 96;

    private final List<InfoButton> buttons;
    private final List<InfoElement> elements;

    private float contentHeight;
    private float buttonsWidth = 0;
    private float elementsWidth;
    private float elementsHeight = 0;
    public final String title;

    public InfoModalPane(GuiScreenAdvanced currentScreen, int layer, String title, List<InfoElement> elements, List<InfoButton> buttons) {
        super(currentScreen, layer, 0, 0);
        this.elements = elements;
        this.buttons = buttons;
        this.title = title;
        unScaledWidth = calculateWidth(elements);
        unScaledHeight = Minecraft.func_71410_x().field_71440_d;
        this.layer = layer;
    }

    @Generated
    public static InfoModalPaneBuilder builder() {
        return new InfoModalPaneBuilder();
    }

    @Generated
    public InfoModalPaneBuilder toBuilder() {
        InfoModalPaneBuilder builder = new InfoModalPaneBuilder().currentScreen(currentScreen).layer(layer).title(title);
        if (elements != null) {
            builder.elements(elements);
        }
        if (buttons != null) {
            builder.buttons(buttons);
        }
        return builder;
    }

    public float calculateContentHeight(List<InfoElement> elements) {
        float max = 0;
        for (InfoElement element : elements) {
            max = Math.max(max, element.getLines().size() * TEXT_HEIGHT + (element.getLines().size() - 1) * TEXT_SPACE);
        }
        elementsHeight = ELEMENT_IMAGE_HEIGHT + IMAGE_TEXT_SPACE + max;
        return TITLE_HEIGHT + TITLE_ELEMENTS_SPACE + elementsHeight + ELEMENTS_BUTTONS_SPACE + BUTTONS_HEIGHT;
    }

    public static void drawColoredFrame(float left, float top, float width, float height, float edgeSize, int color, float a, PlaceType placeType) {
        left = RenderUtils.processXPosition(left, width, placeType);
        RenderUtils.drawColoredRectWidthHeight(left, top, width, edgeSize, ColorUtils.decode(color), a);
        RenderUtils.drawColoredRectWidthHeight(left, top + height - edgeSize, width, edgeSize, ColorUtils.decode(color), a);
        RenderUtils.drawColoredRectWidthHeight(left, top, edgeSize, height, ColorUtils.decode(color), a);
        RenderUtils.drawColoredRectWidthHeight(left + width - edgeSize, top, edgeSize, height, ColorUtils.decode(color), a);
    }

    @Override
    public void generateSizes() {
        unScaledWidth = calculateWidth(elements);
        unScaledHeight = Minecraft.func_71410_x().field_71440_d;
        this.modalWidth = ScaleGui.get(unScaledWidth);
        this.modalHeight = ScaleGui.get(unScaledHeight);
        this.modalX = Minecraft.func_71410_x().field_71443_c / 2f - modalWidth / 2;
        this.modalY = Minecraft.func_71410_x().field_71440_d / 2f - modalHeight / 2;
        modalCenterX = modalX + modalWidth / 2;
        contentHeight = calculateContentHeight(elements);
    }

    @Override
    public void draw(float mouseX, float mouseY, boolean clicked) {
        RenderUtils.drawColoredRectWidthHeight(modalX, 0, modalWidth, Minecraft.func_71410_x().field_71440_d, Color.BLACK, 0.8f);
        super.draw(mouseX, mouseY, clicked);
        float y = modalY + modalHeight / 2 - ScaleGui.get(contentHeight) / 2;
        CustomFontRenderer.drawString(FontTypes.minecraftSeven, title, currentScreen.field_146294_l / 2f, y, ScaleGui.get(80f), 0xFFFFFF, PlaceType.CENTERED);
        int i = 0;
        for (InfoElement element : elements) {
            float x = modalCenterX - ScaleGui.get(elementsWidth) / 2 + i * (ScaleGui.get(ELEMENT_WIDTH) + ScaleGui.get(ELEMENT_SPACE_WIDTH));
            float imageY = y + ScaleGui.get(TITLE_HEIGHT) + ScaleGui.get((TITLE_ELEMENTS_SPACE));
            RenderUtils.drawRect(x, imageY, ScaleGui.get(ELEMENT_WIDTH), ScaleGui.get(ELEMENT_IMAGE_HEIGHT), element.getImage());
            drawColoredFrame(x, imageY, ScaleGui.get(ELEMENT_WIDTH), ScaleGui.get(ELEMENT_IMAGE_HEIGHT), ScaleGui.get(10f), element.getImageFrameColor().getRGB(), 1, PlaceType.DEFAULT);
            float textY = imageY + ScaleGui.get(ELEMENT_IMAGE_HEIGHT) + ScaleGui.get(IMAGE_TEXT_SPACE);
            for (String line : element.getLines()) {
                CustomFontRenderer.drawString(FontTypes.minecraftSeven, line, x + ScaleGui.get(ELEMENT_WIDTH) / 2, textY, ScaleGui.get(TEXT_HEIGHT), 0xFFFFFF, PlaceType.CENTERED);
                textY += ScaleGui.get(TEXT_HEIGHT + TEXT_SPACE);
            }
            i++;
        }
        float buttonsY = y + ScaleGui.get(TITLE_HEIGHT) + ScaleGui.get(TITLE_ELEMENTS_SPACE) + ScaleGui.get(elementsHeight) + ScaleGui.get(ELEMENTS_BUTTONS_SPACE);
        float x = modalCenterX - ScaleGui.get(buttonsWidth) / 2;
        float subX = 0;
        for (InfoButton button : buttons) {
            button.draw(currentScreen, x + subX, buttonsY, layer);
            subX += ScaleGui.get(button.getWidth()) + ScaleGui.get(BUTTON_SPACE);
        }
    }

    public float calculateWidth(List<InfoElement> elements) {
        float elementsWidth = ELEMENT_WIDTH * elements.size() + (elements.size() - 1) * ELEMENT_SPACE_WIDTH;
        float buttonsWidth = 0;
        float buttonsSpace = (buttons.size() - 1) * BUTTON_SPACE;
        this.elementsWidth = elementsWidth;
        for (InfoButton button : buttons) {
            buttonsWidth += button.getWidth();
        }
        this.buttonsWidth = buttonsSpace + buttonsWidth;
        return Math.max(1200, EDGE_WIDTH * 2 + Math.max(elementsWidth, this.buttonsWidth));
    }

    @Generated
    public static class InfoModalPaneBuilder {
        /** Texts used by {@link #toString()} and the null checks, decoded at class load. */
        private static final String[] STRINGS = new String[8];

        @Generated private GuiScreenAdvanced currentScreen;
        @Generated private ArrayList<InfoElement> elements;
        @Generated private ArrayList<InfoButton> buttons;
        @Generated private String title;
        @Generated private int layer;

        static {
            initStrings();
        }

        @Generated
        public InfoModalPaneBuilder currentScreen(final GuiScreenAdvanced currentScreen) {
            this.currentScreen = currentScreen;
            return this;
        }

        @Generated
        public InfoModalPaneBuilder title(final String title) {
            this.title = title;
            return this;
        }

        /**
         * Adds an {@code InfoElement} to the {@code InfoModalPane} being built.
         *
         * @param element an element of the {@code elements} list
         *
         * @return {@code this} {@code InfoModalPaneBuilder} instance
         *
         * @see InfoElement
         */

        @Generated
        public InfoModalPaneBuilder element(final InfoElement element) {
            if (this.elements == null) this.elements = new ArrayList<>();
            this.elements.add(element);
            return this;
        }

        /**
         * Adds a collection of {@code InfoElement} elements to the {@code InfoModalPane} being built.
         *
         * @param elements the elements to be added to the {@code elements} list
         *
         * @return {@code this} {@code InfoModalPaneBuilder} instance
         *
         * @see InfoElement
         */

        @Generated
        public InfoModalPaneBuilder elements(final Collection<? extends InfoElement> elements) {
            if (elements == null) throw new NullPointerException(STRINGS[0]);
            if (this.elements == null) this.elements = new ArrayList<>();
            this.elements.addAll(elements);
            return this;
        }

        /**
         * Removes all of the elements of the {@code elements} list of the {@code InfoModalPaneBuilder}.
         * The list will be empty after this call returns.
         *
         * @return {@code this} {@code InfoModalPaneBuilder} instance
         *
         * @see InfoElement
         */

        @Generated
        public InfoModalPaneBuilder clearElements() {
            if (this.elements != null) this.elements.clear();
            return this;
        }

        /**
         * Adds an {@code InfoButton} to the {@code InfoModalPane} being built.
         *
         * @param button a {@code InfoButton} element of the {@code buttons} list
         *
         * @return {@code this} {@code InfoModalPaneBuilder} instance
         *
         * @see InfoButton
         */

        @Generated
        public InfoModalPaneBuilder button(final InfoButton button) {
            if (this.buttons == null) this.buttons = new ArrayList<>();
            this.buttons.add(button);
            return this;
        }

        /**
         * Adds a collection of {@code InfoButton} elements to the {@code InfoModalPane} being built.
         *
         * @param buttons the elements to be added to the {@code buttons} list
         *
         * @return {@code this} {@code InfoModalPaneBuilder} instance
         *
         * @see InfoButton
         */

        @Generated
        public InfoModalPaneBuilder buttons(final Collection<? extends InfoButton> buttons) {
            if (buttons == null) throw new NullPointerException(STRINGS[1]);
            if (this.buttons == null) this.buttons = new ArrayList<>();
            this.buttons.addAll(buttons);
            return this;
        }

        /**
         * Removes all of the elements of the {@code buttons} list of the {@code InfoModalPaneBuilder}.
         * The list will be empty after this call returns.
         *
         * @return {@code this} {@code InfoModalPaneBuilder} instance
         *
         * @see InfoButton
         */

        @Generated
        public InfoModalPaneBuilder clearButtons() {
            if (this.buttons != null) this.buttons.clear();
            return this;
        }

        @Generated
        public InfoModalPaneBuilder layer(final int layer) {
            this.layer = layer;
            return this;
        }

        @Override
        @Generated
        public String toString() {
            return new StringBuilder().append(STRINGS[2])
                    .append(currentScreen)
                    .append(STRINGS[3])
                    .append(layer)
                    .append(STRINGS[4])
                    .append(title)
                    .append(STRINGS[5])
                    .append(elements)
                    .append(STRINGS[6])
                    .append(buttons)
                    .append(STRINGS[7]).toString();
        }

        /**
         * Builds an instance of {@code InfoModalPane} with the properties set using the {@code InfoModalPaneBuilder}.
         * <p>
         * If the {@code elements} list is not set or is empty, it will be set to an empty unmodifiable list.
         * If the {@code buttons} list is not set or has at most one element, it is replaced by a new mutable list, of which the pane gets its own copy.
         *
         * @return an instance of {@code InfoModalPane}
         *
         * @see InfoElement
         * @see InfoButton
         * @see InfoModalPane
         */

        @Generated
        public InfoModalPane build() {
            int elementCount;
            if (elements == null) elementCount = 0;
            else elementCount = elements.size();

            List<InfoElement> elementList;
            switch(elementCount) {
                case 0:
                    elementList = Collections.emptyList();
                    break;
                case 1:
                    elementList = Collections.singletonList(elements.get(0));
                    break;
                default:
                    elementList = Collections.unmodifiableList(new ArrayList<>(elements));
            }

            int buttonCount;
            if (buttons == null) buttonCount = 0;
            else buttonCount = buttons.size();

            switch(buttonCount) {
                case 0:
                    buttons = new ArrayList<>();
                    return new InfoModalPane(currentScreen, layer, title, elementList, new ArrayList<>(buttons));
                case 1:
                    InfoButton singleButton = buttons.get(0);
                    buttons = new ArrayList<>();
                    buttons.add(singleButton);
                    return new InfoModalPane(currentScreen, layer, title, elementList, new ArrayList<>(buttons));
                default:
                    List<InfoButton> buttonList = Collections.unmodifiableList(new ArrayList<>(buttons));
                    return new InfoModalPane(currentScreen, layer, title, elementList, buttonList);
            }
        }

        private static void initStrings() {
            STRINGS[0] = xorDecode("", "");
            STRINGS[1] = xorDecode("", "");
            STRINGS[2] = desDecode("", "");
            STRINGS[3] = xorDecode("", "");
            STRINGS[4] = digestKeyDecode("", "");
            STRINGS[5] = xorDecode("", "");
            STRINGS[6] = xorDecode("", "");
            STRINGS[7] = desDecode("", "");
        }

        /** Decodes Base64 text whose characters were XORed with the key. */
        private static String xorDecode(String data, String key) {
            data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            StringBuilder result = new StringBuilder();
            char[] keyChars = key.toCharArray();
            int keyIndex = 0;
            for (char c : data.toCharArray()) {
                result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
                keyIndex++;
            }
            return result.toString();
        }

        /** Decrypts Base64 text with DES, keyed by the first 8 bytes of the key's digest. */
        private static String desDecode(String data, String key) {
            try {
                SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                        .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
                return new String(cipher.doFinal(Base64.getDecoder()
                        .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /** Decrypts Base64 text, keyed by the whole digest of the key. */
        private static String digestKeyDecode(String data, String key) {
            try {
                SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                        .digest(key.getBytes(StandardCharsets.UTF_8)), "");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
                return new String(cipher.doFinal(Base64.getDecoder()
                        .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
