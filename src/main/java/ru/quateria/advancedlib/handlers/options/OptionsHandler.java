/*
 * Keeps options in a static Properties table backed by one file, whose path and save header come
 * from strings decrypted when the class loads. preInit calls loadConfig once, which picks the file
 * from MCDIR, reads it, fills gaps from defaults registered through addDefaultOption and writes
 * the file back. The setters and getOrCreate change OPTIONS and rewrite the whole file, while get
 * and getOption only read. All of these need loadConfig to have run, since OPTIONS stays null
 * until then.
 */
package ru.quateria.advancedlib.handlers.options;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class OptionsHandler {
    private static File OPTIONS_FILE;
    private static String[] decodedStrings;
    public static File MCDIR;
    public static Properties OPTIONS;
    public static HashMap<String, String> OPTION_VALUES;

    static {
        initStrings();
        OptionsHandler.MCDIR = null;
        OptionsHandler.OPTIONS = null;
        OptionsHandler.OPTION_VALUES = new HashMap<String, String>();
        OptionsHandler.OPTIONS_FILE = null;
    }

    // DES-decrypts a Base64 string with a key derived from the MD5 of the given password
    private static String decrypt(final String encoded, final String password) {
        try {
            // DES takes an 8-byte key, so the 16-byte MD5 digest is cut to its first 8 bytes; on
            // any failure the method returns null.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        (OptionsHandler.decodedStrings = new String[3])[0] = decrypt("K41fLa1ZUGIgIqhGvc9DQA==", "ElyHH");
        OptionsHandler.decodedStrings[1] = decrypt("X6rFY4fLEzgcaKaxyoZ0/w==", "ZctMW");
        OptionsHandler.decodedStrings[2] = decrypt("XEAPQRtZkvrop8beQTmU+CnAk6Y/Tbg1", "hQlrC");
    }

    public static Properties getOPTIONS() {
        return OptionsHandler.OPTIONS;
    }

    public static void setOption(final String key, final String absentValue, final String presentValue) {
        // A missing key gets absentValue and an existing one gets presentValue; either way the
        // file is rewritten.
        if (isZero(OptionsHandler.OPTIONS.containsKey(key) ? 1 : 0)) {
            OptionsHandler.OPTIONS.setProperty(key, absentValue);
        }
        else {
            OptionsHandler.OPTIONS.setProperty(key, presentValue);
        }
        saveConfig();
    }

    public static boolean saveConfig() {
        boolean created = false;
        // Opening the stream replaces the file's contents, then store writes every key with
        // decodedStrings[2] as the header; I/O errors are printed, not thrown.
        try (OutputStream outputStream = Files.newOutputStream(OptionsHandler.OPTIONS_FILE.toPath())) {
            if (isZero(OptionsHandler.OPTIONS_FILE.exists() ? 1 : 0)) {
                created = OptionsHandler.OPTIONS_FILE.createNewFile();
            }
            OptionsHandler.OPTIONS.store(outputStream, OptionsHandler.decodedStrings[2]);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return created;
    }

    public static void addDefaultOption(final String key, final String value) {
        // The first default for a key wins and later ones are ignored; defaults reach OPTIONS only
        // during loadConfig, so they must be registered before it.
        if (isZero(OptionsHandler.OPTION_VALUES.containsKey(key) ? 1 : 0)) {
            OptionsHandler.OPTION_VALUES.put(key, value);
        }
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    public static void setOption(final String key, final String value) {
        // Only keys already in OPTIONS are updated; an unknown key is ignored, though the file is
        // still rewritten.
        if (isNonZero(OptionsHandler.OPTIONS.containsKey(key) ? 1 : 0)) {
            OptionsHandler.OPTIONS.setProperty(key, value);
        }
        saveConfig();
    }

    public static OptionValue get(final String key) {
        if (isNonZero(OptionsHandler.OPTIONS.containsKey(key) ? 1 : 0)) {
            return OptionValue.of(OptionsHandler.OPTIONS.getProperty(key));
        }
        return null;
    }

    public static String getOption(final String key) {
        return OptionsHandler.OPTIONS.getProperty(key);
    }

    public static void loadConfig() {
        // Without MCDIR the file is decodedStrings[0] as given; with it, decodedStrings[1] is
        // resolved under MCDIR.
        if (isNull(OptionsHandler.MCDIR)) {
            OptionsHandler.OPTIONS_FILE = new File(OptionsHandler.decodedStrings[0]);
        }
        else {
            OptionsHandler.OPTIONS_FILE = new File(OptionsHandler.MCDIR, OptionsHandler.decodedStrings[1]);
        }
        OptionsHandler.OPTIONS = new Properties();
        // A missing or unreadable file makes the open fail, so after the printed stack trace
        // OPTIONS starts empty and ends up holding just the defaults.
        try (InputStream inputStream = Files.newInputStream(OptionsHandler.OPTIONS_FILE.toPath())) {
            if (isNonZero(OptionsHandler.OPTIONS_FILE.exists() ? 1 : 0)) {
                OptionsHandler.OPTIONS.load(inputStream);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Registered defaults fill in only the keys the file does not hold.
        final Iterator<String> iterator = OptionsHandler.OPTION_VALUES.keySet().iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            final String key = iterator.next();
            // putIfAbsent keeps values read from the file: a file with size=3 and a default size=5
            // keeps 3, while a default absent from the file is added.
            OptionsHandler.OPTIONS.putIfAbsent(key, OptionsHandler.OPTION_VALUES.get(key));
            saveConfig();
        }
        saveConfig();
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    public static void preInit(final FMLPreInitializationEvent event) {
        // Loads only on the first call; later calls leave the in-memory options untouched.
        if (isNull(OptionsHandler.OPTIONS)) {
            loadConfig();
        }
    }

    public static OptionValue getOrCreate(final String key, final OptionValue defaultValue) {
        // A missing key gets the default's string form and is saved at once; getOrCreate("limit",
        // OptionValue.of(5)) on a fresh file stores "5" and returns a value whose getInt is 5.
        if (isZero(OptionsHandler.OPTIONS.containsKey(key) ? 1 : 0)) {
            OptionsHandler.OPTIONS.setProperty(key, defaultValue.getString());
            saveConfig();
        }
        return OptionValue.of(OptionsHandler.OPTIONS.getProperty(key));
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }
}
