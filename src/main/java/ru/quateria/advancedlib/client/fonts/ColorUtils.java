package ru.quateria.advancedlib.client.fonts;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Generated;

public final class ColorUtils {
    private static final Map<Integer, Color> cacheColors;
    private static final Map<Integer, Color> cacheColorsRGBA;
    private static final int[] colorCodes;
    
    
    
    private static int[] intConstants;
    
    
    private static final Map<String, Color> cacheColorsHex;
    
    public static final String codeChars;
    
    
    
    private static String[] stringConstants;
	
	public static int transferOpacity(int argb1, int argb2) {
		int r1 = argb1 >> ColorUtils.intConstants[1] & ColorUtils.intConstants[2];
		int g1 = argb1 >> ColorUtils.intConstants[3] & ColorUtils.intConstants[2];
		int b1 = argb1 & ColorUtils.intConstants[2];
		int a2 = getOpacity(argb2);
		return (a2 & ColorUtils.intConstants[2]) << ColorUtils.intConstants[4] | (r1 & ColorUtils.intConstants[2]) << ColorUtils.intConstants[1] | (g1 & ColorUtils.intConstants[2]) << ColorUtils.intConstants[3] | b1 & ColorUtils.intConstants[2];
	}
	
	public static String applyColorCodes(String s) {
		return s.replace(ColorUtils.stringConstants[ColorUtils.intConstants[6]], ColorUtils.stringConstants[ColorUtils.intConstants[7]]);
	}
	
	public static int setOpacity(int argb, int a) {
		return argb & ColorUtils.intConstants[14] | (a & ColorUtils.intConstants[2]) << ColorUtils.intConstants[4];
	}
	
	
	public static int blendColor(int from, int to, float ratio) {
		int r1 = from >> ColorUtils.intConstants[1] & ColorUtils.intConstants[2];
		int g1 = from >> ColorUtils.intConstants[3] & ColorUtils.intConstants[2];
		int b1 = from & ColorUtils.intConstants[2];
		int r2 = to >> ColorUtils.intConstants[1] & ColorUtils.intConstants[2];
		int g2 = to >> ColorUtils.intConstants[3] & ColorUtils.intConstants[2];
		int b2 = to & ColorUtils.intConstants[2];
		int r3 = (int)(r1 * (1.0f - ratio) + r2 * ratio);
		int g3 = (int)(g1 * (1.0f - ratio) + g2 * ratio);
		int b3 = (int)(b1 * (1.0f - ratio) + b2 * ratio);
		return r3 << ColorUtils.intConstants[1] | g3 << ColorUtils.intConstants[3] | b3;
	}
	
	public static Color getWithRGB(int rgb) {
		return ColorUtils.cacheColors.computeIfAbsent(rgb, Color::new);
	}
	
	public static int[] getColorCodes() {
		return ColorUtils.colorCodes;
	}
	
	public static Color blendColor(Color from, Color to, float ratio) {
		return getWithRGB(blendColor(from.getRGB(), to.getRGB(), ratio));
	}
	
	@Deprecated
	public static Color decode(final int argb) {
		final float alpha = (argb >> ColorUtils.intConstants[4] & ColorUtils.intConstants[2]) / 255.0f;
		final float red = (argb >> ColorUtils.intConstants[1] & ColorUtils.intConstants[2]) / 255.0f;
		final float green = (argb >> ColorUtils.intConstants[3] & ColorUtils.intConstants[2]) / 255.0f;
		final float blue = (argb & ColorUtils.intConstants[2]) / 255.0f;
		return new Color(red, green, blue, alpha);
	}
	
	public static Color getWithRGBA(int rgba) {
		return ColorUtils.cacheColorsRGBA.computeIfAbsent(rgba, argb -> new Color(argb, ColorUtils.intConstants[6] != 0));
	}
	
	public static String colorToHex(Color color) {
		return String.format(ColorUtils.stringConstants[ColorUtils.intConstants[10]], color.getRed(), color.getGreen(), color.getBlue());
	}
	
	public static int getShadowColor(int color) {
		if(isZero(color & ColorUtils.intConstants[11])) {
			color |= ColorUtils.intConstants[12];
		}
		return (color & ColorUtils.intConstants[13]) >> ColorUtils.intConstants[7] | (color & ColorUtils.intConstants[12]);
	}
	
	public static int getIntFromCode(char code) {
		final int index = ColorUtils.stringConstants[ColorUtils.intConstants[9]].indexOf(code);
		return ColorUtils.colorCodes[index];
	}
	
	public static Color decode(String value) {
		if (isNotNull(value) && !isNotEqual(value.length(), ColorUtils.intConstants[5])) {
			return ColorUtils.cacheColorsHex.computeIfAbsent(value, Color::decode);
		}
		return null;
	}
	
	public static Color getFromCode(char code) {
		final int index = ColorUtils.stringConstants[ColorUtils.intConstants[8]].indexOf(code);
		return decode(ColorUtils.colorCodes[index]);
	}
	
	public static int getOpacity(int argb) {
		return argb >> ColorUtils.intConstants[4] & ColorUtils.intConstants[2];
	}
	
	static {
		initIntConstants();
		initStringConstants();
		codeChars = ColorUtils.stringConstants[ColorUtils.intConstants[15]];
		cacheColors = new HashMap<>();
		cacheColorsRGBA = new HashMap<>();
		cacheColorsHex = new HashMap<>();
		final int[] codes = new int[ColorUtils.intConstants[16]];
		codes[ColorUtils.intConstants[0]] = ColorUtils.intConstants[0];
		codes[ColorUtils.intConstants[6]] = ColorUtils.intConstants[17];
		codes[ColorUtils.intConstants[7]] = ColorUtils.intConstants[18];
		codes[ColorUtils.intConstants[8]] = ColorUtils.intConstants[19];
		codes[ColorUtils.intConstants[9]] = ColorUtils.intConstants[20];
		codes[ColorUtils.intConstants[10]] = ColorUtils.intConstants[21];
		codes[ColorUtils.intConstants[15]] = ColorUtils.intConstants[22];
		codes[ColorUtils.intConstants[5]] = ColorUtils.intConstants[23];
		codes[ColorUtils.intConstants[3]] = ColorUtils.intConstants[24];
		codes[ColorUtils.intConstants[25]] = ColorUtils.intConstants[26];
		codes[ColorUtils.intConstants[27]] = ColorUtils.intConstants[28];
		codes[ColorUtils.intConstants[29]] = ColorUtils.intConstants[30];
		codes[ColorUtils.intConstants[31]] = ColorUtils.intConstants[32];
		codes[ColorUtils.intConstants[33]] = ColorUtils.intConstants[34];
		codes[ColorUtils.intConstants[35]] = ColorUtils.intConstants[36];
		codes[ColorUtils.intConstants[37]] = ColorUtils.intConstants[14];
		codes[ColorUtils.intConstants[1]] = ColorUtils.intConstants[38];
		colorCodes = codes;
	}
	
	private static String decryptDesWithHashKey(String data, String key) {
		try {
			SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ColorUtils.intConstants[3]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ColorUtils.intConstants[7], spec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private static boolean isNotNull(Object obj) {
		return obj != null;
	}
	
	// Obfuscated table of numeric constants used throughout this class
	private static void initIntConstants() {
		ColorUtils.intConstants = new int[39];
		ColorUtils.intConstants[0] = (7 ^ 0x28) & ~(0x12 ^ 0x3d);
		ColorUtils.intConstants[1] = (0x8 ^ 0x18);
		ColorUtils.intConstants[2] = 243 + 2 - 230 + 240;
		ColorUtils.intConstants[3] = 30 + 171 - 117 + 89 ^ 77 + 105 - 79 + 62;
		ColorUtils.intConstants[4] = 0xaa ^ 0x8a ^ (0x2e ^ 0x16);
		ColorUtils.intConstants[5] = (0x5D ^ 0x5A);
		ColorUtils.intConstants[6] = " ".length();
		ColorUtils.intConstants[7] = "  ".length();
		ColorUtils.intConstants[8] = "   ".length();
		ColorUtils.intConstants[9] = 91 + 179 - 159 + 70 ^ 86 + 115 - 130 + 106;
		ColorUtils.intConstants[10] = (0x75 ^ 0x70);
		ColorUtils.intConstants[11] = -(~0x3ad7 & 0x4003ad7);
		ColorUtils.intConstants[12] = -(~0x6b29 & 0x1006b29);
		ColorUtils.intConstants[13] = -(~0x8b4 & 0xbb5) & (~0 & 0xfcfffc);
		ColorUtils.intConstants[14] = ~0 & 0xffffff;
		ColorUtils.intConstants[15] = (0x34 ^ 0x32);
		ColorUtils.intConstants[16] = (0x1E ^ 0xF);
		ColorUtils.intConstants[17] = 24 + 1 - 14 + 159;
		ColorUtils.intConstants[18] = -(~0xa01 & 0x5ff3) & (~0 & 0xfff1);
		ColorUtils.intConstants[19] = ~0x4141 & 0xebeb;
		ColorUtils.intConstants[20] = -(~0x110c & 0x7bef) & (~0x1115 & 0xaa7bf7);
		ColorUtils.intConstants[21] = ~0x3f51 & 0xaa3ffb;
		ColorUtils.intConstants[22] = -(~0x40c6 & 0x50df) & (~0x45a5 & 0xffffbd);
		ColorUtils.intConstants[23] = ~0x4544 & 0xaaefee;
		ColorUtils.intConstants[24] = ~0x2008 & 0x55755d;
		ColorUtils.intConstants[25] = 0xD3 ^ 0xA5 ^ 100 + 30 - 97 + 94;
		ColorUtils.intConstants[26] = ~0x2800 & 0x557dff;
		ColorUtils.intConstants[27] = 0x43 ^ 0x63 ^ (0x4A ^ 0x60);
		ColorUtils.intConstants[28] = -(0xb ^ 0x2a) & (~0x88 & 0x55fffd);
		ColorUtils.intConstants[29] = 0x9D ^ 0x8A ^ (0x65 ^ 0x79);
		ColorUtils.intConstants[30] = ~0 & 0x55ffff;
		ColorUtils.intConstants[31] = 0xD ^ 0x42 ^ (0x3A ^ 0x79);
		ColorUtils.intConstants[32] = ~0x2002 & 0xff7557;
		ColorUtils.intConstants[33] = 0x3F ^ 0x32;
		ColorUtils.intConstants[34] = -(~0x5092 & 0x7093) & (~0 & 0xff75ff);
		ColorUtils.intConstants[35] = 15 + 125 - 41 + 51 ^ 129 + 93 - 159 + 89;
		ColorUtils.intConstants[36] = -" ".length() & (~0x28 & 0xffff7d);
		ColorUtils.intConstants[37] = 143 + 34 - 113 + 102 ^ 66 + 25 - 36 + 114;
		ColorUtils.intConstants[38] = ~0x80 & 0x3f3fbf;
	}
	
	private static boolean isNotEqual(int left, int right) {
		return left != right;
	}
	
	// Decodes the obfuscated string table
	private static void initStringConstants() {
		ColorUtils.stringConstants = new String[ColorUtils.intConstants[5]];
		ColorUtils.stringConstants[ColorUtils.intConstants[0]] = decryptDesWithHashKey("", "");
		ColorUtils.stringConstants[ColorUtils.intConstants[6]] = xorDecode("", "");
		ColorUtils.stringConstants[ColorUtils.intConstants[7]] = decryptDesWithDigestKey("", "");
		ColorUtils.stringConstants[ColorUtils.intConstants[8]] = xorDecode("", "");
		ColorUtils.stringConstants[ColorUtils.intConstants[9]] = xorDecode("", "");
		ColorUtils.stringConstants[ColorUtils.intConstants[10]] = decryptDesWithDigestKey("", "");
		ColorUtils.stringConstants[ColorUtils.intConstants[15]] = decryptDesWithHashKey("", "");
	}
	
	private static String xorDecode(String a, String b) {
		a = new String(Base64.getDecoder().decode(a.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder builder = new StringBuilder();
		final char[] chars = b.toCharArray();
		int count = ColorUtils.intConstants[0];
		final char[] charArray;
		final int length = (charArray = a.toCharArray()).length;
		int i = ColorUtils.intConstants[0];
		while (isLessThan(i, length)) {
			final char c = charArray[i];
			builder.append((char)(c ^ chars[count % chars.length]));
			count++;
			++i;
		}
		return String.valueOf(builder);
	}
	
	@Generated
	private ColorUtils() {
		throw new UnsupportedOperationException(ColorUtils.stringConstants[ColorUtils.intConstants[0]]);
	}
	
	private static boolean isLessThan(int left, int right) {
		return left < right;
	}
	
	private static boolean isZero(int n) {
		return n == 0;
	}
	
	private static String decryptDesWithDigestKey(String data, String key) {
		try {
			SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(ColorUtils.intConstants[7], spec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
