/*
 * Draws a temporary live-stats scoreboard panel on the HUD: a logo, a header row and up to ten
 * ranked rows centred on the local player. activate() stores the list, loads the logo and its
 * pixel size, and opens a 15-second display window. drawContent() sorts the shared list and asks
 * getWindowValues for a slice and its starting offset. It then draws each row, shifting the GL
 * matrix down one row at a time. All display strings and colour codes come from the static texts
 * array, which is filled by three decoding helpers when the class loads.
 */
package ru.quateria.advancedlib.client.hud;

import com.google.common.collect.Maps;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.fonts.CustomFontRenderer;
import ru.quateria.advancedlib.client.fonts.FontTypes;
import ru.quateria.advancedlib.client.fonts.PlaceType;
import ru.quateria.advancedlib.client.utils.AdvancedPair;
import ru.quateria.advancedlib.client.utils.Asset;
import ru.quateria.advancedlib.client.utils.RenderUtils;
import ru.quateria.advancedlib.handlers.livestats.StatInfo;
import ru.quateria.advancedlib.handlers.livestats.StatInfoName;
import ru.quateria.advancedlib.utils.NumberUtils;

public class ScoreBoardLiveStats extends HudElement {
    /**
     * Epoch milliseconds until which isActive() is true; the default 0 keeps the panel hidden
     * until activate() runs.
     */
    public long activeTime;
    /**
     * Replaced wholesale by activate() and sorted in place by drawContent(); volatile makes each
     * new reference visible across threads.
     */
    public volatile List<StatInfoName> stats = new ArrayList<>();
    /**
     * Name-keyed index of the same entries, rebuilt on every activate().
     */
    public volatile Map<String, StatInfoName> statMap = new HashMap<>();
    private Asset logo;
    /**
     * Pixel size of the logo image, read in activate() and used by drawLogo() as the unscaled
     * size.
     */
    private float logoWidth;
    private float logoHeight;

    //Encrypted texts, decoded once when the class is loaded
    private static String[] texts;

    static {
        // Seventeen slots: indexes 0–2 are used by activate(), and 3–16 hold header labels, colour
        // codes and the self-row captions used by drawContent(). A failed DES decode leaves its
        // slot null.
        texts = new String[17];
        texts[0] = decryptDesDefaultKey("", "");
        texts[1] = decryptDesDefaultKey("", "");
        texts[2] = decryptDesDefaultKey("", "");
        texts[3] = decryptDes2("", "");
        texts[4] = xorDecode2("", "");
        texts[5] = decryptDesDefaultKey("", "");
        texts[6] = decryptDes2("", "");
        texts[7] = xorDecode2("", "");
        texts[8] = xorDecode2("", "");
        texts[9] = xorDecode2("", "");
        texts[10] = decryptDesDefaultKey("", "");
        texts[11] = decryptDesDefaultKey("", "");
        texts[12] = xorDecode2("", "");
        texts[13] = decryptDes2("", "");
        texts[14] = xorDecode2("", "");
        texts[15] = decryptDes2("", "");
        texts[16] = xorDecode2("", "");
    }

    /**
     * Draws nothing once the 15-second window has passed. Each translate in the method is
     * relative, so row positions build up: 75 units for the header, then 28 per row, plus 28 more
     * both before and after the local player's row.
     */
    @Override
    public void drawContent() {
        super.drawContent();
        if (!isActive())
            return;

        RenderUtils.drawColoredRectWidthHeight(0, 0, getWidth(), getHeight(), Color.BLACK, getBackgroundOpacity());
        //Border
        RenderUtils.drawColoredRectWidthHeight(getWidth(), ScaleGui.get(10), ScaleGui.get(10), getHeight() - ScaleGui.get(10) * 2, Color.BLACK, getBackgroundOpacity());

        drawLogo();

        //Text
        GL11.glTranslatef(0, ScaleGui.get(75), 0);
        // Header labels at x 20, 35 and 290, above the rank, name and score columns below.
        CustomFontRenderer.drawString(FontTypes.minecraftFive, texts[3], ScaleGui.get(20), 0, ScaleGui.get(12), Color.decode(texts[4]).getRGB(), PlaceType.LEFT);
        CustomFontRenderer.drawString(FontTypes.minecraftFive, texts[5], ScaleGui.get(35), 0, ScaleGui.get(12), Color.decode(texts[6]).getRGB(), PlaceType.DEFAULT);
        CustomFontRenderer.drawString(FontTypes.minecraftFive, texts[7], ScaleGui.get(290), 0, ScaleGui.get(12), Color.decode(texts[8]).getRGB(), PlaceType.LEFT);

        // Sorts the list that activate() stored, using StatInfo's ordering, so ranks follow that
        // order.
        stats.sort(StatInfo::compareTo);
        AdvancedPair<Integer, List<StatInfoName>> window = getWindowValues(stats, Minecraft.func_71410_x().field_71439_g.func_146103_bH().getName(), 10);
        // The window's start index acts as a rank offset; it is incremented before each row, so a
        // window starting at 4 shows ranks 5, 6 and so on.
        int i = window.getFirst();
        for (StatInfoName stat : window.getSecond()) {
            i++;
            String name = stat.getName();
            double score = stat.getScore();

            float rowHeight = 28;
            boolean self = false;

            GL11.glTranslatef(0, ScaleGui.get(rowHeight), 0);
            Color numberColor = Color.decode(texts[9]);
            Color nameColor = Color.decode(texts[10]);
            Color scoreColor = Color.decode(texts[11]);
            Color badgeColor = null;

            Color rowColor = Color.BLACK;
            //Places 1-3 get a bigger number
            boolean top = false;

            // Only absolute ranks 1–3 get a badge and row colour from texts 12–14, plus the larger
            // 22-unit rank number.
            switch (i) {
                case 1: {
                    numberColor = Color.BLACK;
                    badgeColor = rowColor = Color.decode(texts[12]);
                    top = true;
                    break;
                }
                case 2: {
                    numberColor = Color.BLACK;
                    badgeColor = rowColor = Color.decode(texts[13]);
                    top = true;
                    break;
                }
                case 3: {
                    numberColor = Color.BLACK;
                    badgeColor = rowColor = Color.decode(texts[14]);
                    top = true;
                    break;
                }
            }

            // The local player's row overrides any podium colouring with a white background and
            // black text, even at ranks 1–3.
            if (stat.getName().equals(Minecraft.func_71410_x().field_71439_g.func_146103_bH().getName())) {
                numberColor = Color.BLACK;
                badgeColor = rowColor = Color.WHITE;
                nameColor = Color.BLACK;
                scoreColor = Color.BLACK;
                self = true;
            }

            // The self row gets an extra caption line above it showing the raw double score. It
            // also gets another line below, so it takes three row heights.
            if (self) {
                CustomFontRenderer.drawString(FontTypes.minecraftFive, texts[15] + score, getWidth() / 2f, 3, ScaleGui.get(12), Color.WHITE.getRGB(), PlaceType.ALIGN_CENTER);
                GL11.glTranslatef(0, ScaleGui.get(rowHeight), 0);
            }

            // Badge is the small square behind the rank number; non-podium rows leave it null and
            // skip it.
            if (badgeColor != null) {
                RenderUtils.drawColoredRectWidthHeight(ScaleGui.get(15), ScaleGui.get(-3), ScaleGui.get(21), ScaleGui.get(23), badgeColor, getBackgroundOpacity(), PlaceType.ALIGN_CENTER);
            }

            if (rowColor != null) {
                RenderUtils.drawColoredRectWidthHeight(ScaleGui.get(30), ScaleGui.get(-3), getWidth() * 0.9f, ScaleGui.get(23), rowColor, getBackgroundOpacity(), PlaceType.DEFAULT);
            }

            //Number
            CustomFontRenderer.drawString(FontTypes.minecraftRus, String.valueOf(i), ScaleGui.get(15), ScaleGui.get(8), ScaleGui.get(top ? 22 : 11), numberColor.getRGB(), PlaceType.ALIGN_CENTER);
            //Name
            CustomFontRenderer.drawString(FontTypes.minecraftRus, name, ScaleGui.get(35), 0, ScaleGui.get(16), nameColor.getRGB(), PlaceType.DEFAULT);
            //Score
            CustomFontRenderer.drawStringWithShadow(FontTypes.minecraftRus, NumberUtils.formatNumber((long) score), ScaleGui.get(280), 0, ScaleGui.get(16), scoreColor.getRGB(), PlaceType.LEFT);

            // Caption below the self row, after one more row-height shift.
            if (self) {
                GL11.glTranslatef(0, ScaleGui.get(rowHeight), 0);
                CustomFontRenderer.drawString(FontTypes.minecraftFive, texts[16], getWidth() / 2f, 3, ScaleGui.get(12), Color.WHITE.getRGB(), PlaceType.ALIGN_CENTER);
            }
        }
    }

    /**
     * Compares against wall-clock time, so the panel hides itself without any call.
     */
    public boolean isActive() {
        return System.currentTimeMillis() < activeTime;
    }

    /**
     * The caller's list is kept by reference, not copied, and drawContent later sorts it.
     */
    public void activate(String logoName, List<StatInfoName> statInfoNames) {
        System.out.println(texts[0] + statInfoNames);
        // 15000 ms gives a 15-second display window, which restarts on each call.
        this.activeTime = System.currentTimeMillis() + 15000;
        this.stats = statInfoNames;

        Asset newLogo = Asset.of(texts[1] + logoName + texts[2]);
        // The image is reread only when the asset location changes, so repeated activations with
        // the same logo keep the cached size.
        if (logo == null || newLogo == null || !logo.getLocation().equals(newLogo.getLocation())) {
            logo = newLogo;
            // Opens the resource through the client's resource chain only to read the image's
            // width and height. Any failure is printed and leaves the previous size in place.
            try (InputStream stream = Minecraft.func_71410_x().func_110442_L().func_110536_a(logo.getLocation()).func_110527_b()) {
                BufferedImage image = ImageIO.read(stream);
                logoWidth = image.getWidth();
                logoHeight = image.getHeight();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Guava's uniqueIndex throws on duplicate names. In that case statMap stays as it was,
        // although stats and activeTime are already updated.
        this.statMap = new HashMap<>(Maps.uniqueIndex(statInfoNames, StatInfoName::getName));
    }

    public static ScoreBoardLiveStats of(String id, String name, float x, float y, float width, float height) {
        return new ScoreBoardLiveStats(id, name, x, y, width, height);
    }

    /**
     * With ratio fixed at 1 the logo keeps its pixel size, scaled by ScaleGui. It is centred
     * horizontally, and its vertical centre sits on the panel's top edge because y is minus half
     * the height.
     */
    public void drawLogo() {
        float ratio = 1;

        float height = logoHeight / ratio;
        float width = logoWidth / ratio;

        float newHeight = ScaleGui.get(height);
        float newWidth = ScaleGui.get(width);

        // For example, if ScaleGui returned its input, a 100-wide logo in a 300-wide panel would
        // start at x = 150 − 50 = 100.
        float logoX = getWidth() / 2f - newWidth / 2;

        RenderUtils.drawRect(logoX, -newHeight / 2, newWidth, newHeight, logo);
    }

    /**
     * Passes fixed display parameters to HudElement, including 0.7f among them.
     */
    public ScoreBoardLiveStats(String id, String name, float x, float y, float width, float height) {
        super(id, name, x, y, width, height, 0, 0, 1, 0.7f, 1, true);
    }

    /**
     * The first argument is Base64 ciphertext and the second is key text. The key text is hashed,
     * and the digest is cut to DES's 8-byte key length.
     */
    private static String decryptDes2(String algorithm, String data) {
        try {
            byte[] saltKeyBytes = data.getBytes(StandardCharsets.UTF_8);

            MessageDigest sha = MessageDigest.getInstance("");
            saltKeyBytes = sha.digest(saltKeyBytes);
            final int constant8 = 8;
            saltKeyBytes = Arrays.copyOf(saltKeyBytes, constant8);

            final String constant_des2 = "DES";
            SecretKeySpec secret2 = new SecretKeySpec(saltKeyBytes, constant_des2);
            // 2 is Cipher.DECRYPT_MODE.
            final int constant = 2;
            Cipher cipher2 = Cipher.getInstance(constant_des2);
            cipher2.init(constant, secret2);

            // Any exception, such as bad Base64, a wrong key or bad padding, is printed, and the
            // method returns null.
            byte[] encryptedData2 = Base64.getDecoder().decode(algorithm.getBytes(StandardCharsets.UTF_8));
            byte[] plainText = cipher2.doFinal(encryptedData2);

            return new String(plainText, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Like decryptDes2, except the full digest becomes the key and the cipher algorithm comes from
     * the literals passed to SecretKeySpec and Cipher.getInstance.
     */
    private static String decryptDesDefaultKey(String algorithm, String data) {
        try {
            byte[] saltKeyBytes = data.getBytes(StandardCharsets.UTF_8);
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(saltKeyBytes);
            SecretKeySpec secret2 = new SecretKeySpec(key, "");
            final int constant = 2;

            Cipher cipher2 = Cipher.getInstance("");
            cipher2.init(constant, secret2);

            byte[] encryptedData2 = Base64.getDecoder().decode(algorithm.getBytes(StandardCharsets.UTF_8));
            byte[] plainText = cipher2.doFinal(encryptedData2);

            return new String(plainText, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes the message, reads the bytes as UTF-8, then XORs each char with the key chars
     * in turn.
     */
    private static String xorDecode2(String message, String key) {
        byte[] bytes = Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8));

        message = new String(bytes, StandardCharsets.UTF_8);

        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();

        int j = 0;
        // The key repeats cyclically: with a 3-char key, message char 4 uses keyChars[1].
        for (char c : message.toCharArray())
            sb.append((char) (c ^ keyChars[j++ % keyChars.length]));
        return String.valueOf(sb);
    }

    /**
     * Returns a slice of about windowSize entries around the target name, together with the
     * slice's start index. For example, with 20 entries and windowSize 10, a target at index 7
     * gives start 2 and indexes 2–12, which is 11 entries.
     */
    public static AdvancedPair<Integer, List<StatInfoName>> getWindowValues(List<StatInfoName> values, String targetValue, int windowSize) {
        for (int i = 0; i < values.size(); i++) {
            StatInfoName current = values.get(i);
            // If the name is absent, the last element becomes the centre. For 20 entries this
            // gives start 14 and only 6 entries, since nothing is added after the end.
            if (current.getName().equals(targetValue) || i + 1 == values.size()) { //Найден игрок или последний элемент
                int half = windowSize / 2;
                int startIndex = Math.max(i - half, 0);
                int endIndex = Math.min(i + half + 1, values.size());
                if (endIndex > values.size())
                    endIndex = values.size();
                List<StatInfoName> selectedValues = new ArrayList<>(values.subList(startIndex, endIndex));
                // Near the top the window is padded forward. A target at index 2 first takes
                // indexes 0–7, which is 8 entries; then 2 more, indexes 8–9, are appended to reach
                // 10, capped by the list's end.
                if (i < half) {
                    int after = windowSize - selectedValues.size();
                    if (endIndex + after > values.size()) //Дополняем список, не выходя за его конец
                        after = values.size() - endIndex;
                    selectedValues.addAll(values.subList(endIndex, endIndex + after));
                }
                return new AdvancedPair<>(startIndex, selectedValues);
            }
        }
        // Reached only for an empty list, so drawContent draws no rows.
        return new AdvancedPair<>(0, Collections.emptyList());
    }
}
