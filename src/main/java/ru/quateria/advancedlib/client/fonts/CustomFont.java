/*
 * Describes a font by name, size and location id, and keeps one static list shared by every
 * caller. Fonts are registered with addFont and then initialize walks the list, so registration
 * must come first; fonts added later are not visited.
 */
package ru.quateria.advancedlib.client.fonts;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CustomFont {

    public float size;
    public String font;

    /**
     * Decrypted once at class load; if decrypt fails this is null, and every font made with the
     * two-argument constructor carries that null.
     */
    private static final String DEFAULT_LOCATION_ID = decrypt("", "");

    public static List<CustomFont> fonts = new ArrayList<>();
    public String locationId;

    public CustomFont(String font, float size, String locationId) {
        this(font, size);
        this.locationId = locationId;
    }

    public CustomFont(String font, float size) {
        this.font = font;
        this.size = size;
        this.locationId = DEFAULT_LOCATION_ID;
    }

    public float getSize() {
        return this.size;
    }

    public String getFont() {
        return this.font;
    }

    public String getLocationId(){return this.locationId;}

    public void setSize(float size) {
        this.size = size;
    }

    public static void addFont(CustomFont font){
        fonts.add(font);
    }

    public static void initialize() {
        for (CustomFont customFont : fonts) {
            for (int i = 1; i < 65; i++) {
                // Size is changed on the shared object itself, so each registered font is passed
                // with sizes 1 through 64 and keeps size 64 afterwards.
                customFont.setSize(i);
                CustomFontRenderer.get(customFont);
            }
        }
    }

    // Blowfish-decrypts a Base64 string with a key made from the digest of the password; null on failure
    private static String decrypt(String data, String password) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are printed, not rethrown.
            return null;
        }
    }
}
