/*
 * Formats numbers and durations as display text. It splits a duration into unit counts with word
 * forms chosen by count, shortens large values with a suffix, pads a scaled number to a fixed
 * width, and inserts separators between digit groups. Every literal these methods use, numeric or
 * text, is read from two static tables. The static initializer fills intTable first and then
 * stringTable, whose size and slot indices come from intTable and whose entries come from the
 * three decoding helpers.
 */
package ru.quateria.advancedlib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FormatUtils {

	/**
	 * Forty-eight computed ints, used both as indices into stringTable and as numeric operands
	 * such as divisors, loop starts and lengths, so changing one entry changes every place that
	 * names its slot.
	 */
	private static int[] intTable;
	/**
	 * Text constants for all formatting methods; an entry is null when its decoding helper failed,
	 * and any slot not assigned by initStringTable is also null.
	 */
	private static String[] stringTable;
	
	static {
		// Order matters: initStringTable sizes and indexes stringTable through intTable, and the
		// decoding helpers read intTable too.
		initIntTable();
		initStringTable();
	}
	
	private static boolean intEquals(int left, int right) {
		return left == right;
	}

	/**
	 * Returns -1, 0 or 1 in the manner of Long.compare; compareLongPair and compareLongValues
	 * compute the same result.
	 */
	private static int compareLongs(long left, long right) {
		return left < right ? -1 : left == right ? 0 : 1;
	}

	private static boolean isLessThan(int left, int right) {
		return left < right;
	}

	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	/**
	 * Splits time by each divisor in unitSeconds, writing each nonzero count (and always the last
	 * one) with its number format, a spacer and a word form chosen by the count.
	 */
	public static String timeConverterFull(Long time) {
		final String[] dayWords = {stringTable[intTable[12]], stringTable[intTable[13]], stringTable[intTable[14]]};
		final String[] hourWords = {stringTable[intTable[15]], stringTable[intTable[16]], stringTable[intTable[17]]};
		final String[] minuteWords = {stringTable[intTable[18]], stringTable[intTable[19]], stringTable[intTable[20]]};
		final String[] secondWords = {stringTable[intTable[21]], stringTable[intTable[22]], stringTable[intTable[23]]};
		String result = stringTable[intTable[24]];

		// Divisors and word arrays are paired by position; each quotient is taken out of time and
		// only the remainder passes to the next divisor, so the array order decides the split.
		int[] unitSeconds = new int[]{intTable[25], intTable[7], intTable[8], intTable[2]};
		String[][] unitWords = new String[][]{dayWords, hourWords, minuteWords, secondWords};

		for (int i = intTable[1]; isLessThan(i, unitSeconds.length); i++) {
			// time is a boxed Long, so a null argument throws NullPointerException on unboxing
			// here.
			long amount = time / unitSeconds[i];
			time %= unitSeconds[i];

			// the last unit is always written, even when it is zero
			if (!isZero(compareLongPair(amount, 0L)) || isGreaterOrEqual(i, unitSeconds.length - intTable[2])) {
				String formatted = String.format(stringTable[intTable[26]], amount);
				result += formatted + stringTable[intTable[27]];
				
				// Word form by count: above 4 or exactly 0 uses slot intTable[3], 2 to 4 uses slot
				// intTable[2], and the rest use slot intTable[1]. For example, 3 is not above 4
				// and not 0 but is above 1, so it takes the middle form; a negative count also
				// ends in the last branch.
				if (isPositive(compareLongPair(amount, 4L)) || isZero(compareLongPair(amount, 0L)))
					result += unitWords[i][intTable[3]];
				else if (isPositive(compareLongPair(amount, 1L)))
					result += unitWords[i][intTable[2]];
				else{
					result += unitWords[i][intTable[1]];
				}
				result += stringTable[intTable[28]];
			}
		}

		// When result ends with that table string, it is shortened by intTable[2] characters from
		// the end.
		if (isNonZero(result.endsWith(stringTable[intTable[29]]) ? 1 : 0))
			result = result.substring(intTable[1], result.length() - intTable[2]);

		return result;
	}

	/**
	 * Three ranges: values of at least 1,000,000 are divided by 1,000,000, values below 1000 are
	 * returned unchanged through toString, and the rest are divided by 1000. For example, 2500
	 * becomes 2500 / 1000.0F = 2.5 before formatting, and 999 returns "999".
	 */
	public static String intComressor(Long value) {
		String suffix = stringTable[intTable[30]];
		String scaled;
		
		if (isNonNegative(compareLongs(value, 1000000L))) {
			// The float is turned into text with a table string appended and then parsed back by
			// Float.valueOf, so that appended text must leave the string parseable or a
			// NumberFormatException follows.
			scaled = value / 1000000.0F + stringTable[intTable[31]];
			suffix = stringTable[intTable[32]];
		} else if (isNegative(compareLongs(value, 1000L)))
			return value.toString();
		else {
			scaled = value / 1000.0F + stringTable[intTable[33]];
			suffix = stringTable[intTable[34]];
		}
		
		DecimalFormat decimalFormat = new DecimalFormat(stringTable[intTable[35]]);
		String formatted = decimalFormat.format(Float.valueOf(scaled));
		
		if (isNonZero(formatted.contains(stringTable[intTable[36]]) ? 1 : 0))
			formatted = formatted.replace(stringTable[intTable[37]], stringTable[intTable[38]]);

		// The suffix chosen for the range is appended only after number formatting, so the
		// DecimalFormat pattern never sees it.
		String result = formatted + suffix;
		if (isNonZero(result.endsWith(stringTable[intTable[39]]) ? 1 : 0))
			result = result.substring(intTable[1], result.length() - intTable[2]);
		
		return result;
	}

	/**
	 * Unlike timeConverterFull, it uses two divisors and skips every zero count, so no unit is
	 * forced into the output.
	 */
	public static String timeConverter(Long time) {
		final String[] hourWords = {stringTable[intTable[1]], stringTable[intTable[2]], stringTable[intTable[3]]};
		final String[] minuteWords = {stringTable[intTable[0]], stringTable[intTable[4]], stringTable[intTable[5]]};

		String result = stringTable[intTable[6]];

		int[] unitSeconds = new int[]{intTable[7], intTable[8]};
		String[][] unitWords = new String[][]{hourWords, minuteWords};

		for (int i = intTable[1]; isLessThan(i, unitSeconds.length); i++) {
			long amount = time / unitSeconds[i];
			time %= unitSeconds[i];

			if (isNonZero(compareLongValues(amount, 0L))) {
				result += amount + stringTable[intTable[9]];

				// A negative count passes the nonzero test but matches none of these branches, so
				// its number is written without a word.
				if (isPositive(compareLongValues(amount, 4L)))
					result += unitWords[i][intTable[3]];
				else if (isPositive(compareLongValues(amount, 1L)))
					result += unitWords[i][intTable[2]];
				else if (isZero(compareLongValues(amount, 1L)))
					result += unitWords[i][intTable[1]];
				
				result += stringTable[intTable[10]];
			}
		}
		
		if (isNonZero(result.endsWith(stringTable[intTable[11]]) ? 1 : 0))
			result = result.substring(intTable[1], result.length() - intTable[2]);
		
		return result;
	}

	private static void initIntTable() {
		// Each entry is computed from arithmetic or string lengths; entries are read by index
		// throughout the class, so slots must not be reordered.
		intTable = new int[48];
		intTable[0] = "   ".length();
		intTable[1] = (0x14 ^ 0x30) & ~ (0xBB ^ 0x9F);
		intTable[2] = " ".length();
		intTable[3] = "  ".length();
		intTable[4] = 21 ^ 17;
		intTable[5] = 175 ^ 170;
		intTable[6] = 134 + 101 - 168 + 81 ^ 10 + 15 - -52 + 69;
		intTable[7] = -(0xb2 ^ 0x96) & (~0x5184 & 0x5fb7);
		intTable[8] = 52 ^ 99 ^ (9 ^ 98);
		intTable[9] = 119 ^ 114 ^ "  ".length();
		intTable[10] = 176 ^ 181 ^ (91 ^ 86);
		intTable[11] = 23 ^ 30;
		intTable[12] = 60 ^ 56 ^ (141 ^ 131);
		intTable[13] = 107 ^ 95 ^ (116 ^ 75);
		intTable[14] = 65 + 166 - 203 + 173 ^ 111 + 83 - 112 + 115;
		intTable[15] = 94 ^ 83;
		intTable[16] = 45 ^ 9 ^ (51 ^ 25);
		intTable[17] = 232 ^ 135 ^ (101 ^ 5);
		intTable[18] = 150 ^ 134;
		intTable[19] = 44 + 26 - 44 + 124 ^ 11 + 102 - 34 + 56;
		intTable[20] = 111 ^ 116 ^ (207 ^ 198);
		intTable[21] = 150 ^ 133;
		intTable[22] = 9 ^ 29;
		intTable[23] = 152 ^ 141;
		intTable[24] = 159 ^ 137;
		intTable[25] = ~0x66 & 0x151e6;
		intTable[26] = 143 ^ 160 ^ (154 ^ 162);
		intTable[27] = 77 ^ 85;
		intTable[28] = 31 ^ 6;
		intTable[29] = 107 ^ 113;
		intTable[30] = 7 ^ 28;
		intTable[31] = 20 ^ 93 ^ (13 ^ 88);
		intTable[32] = 167 ^ 186;
		intTable[33] = 0 ^ 30;
		intTable[34] = 166 ^ 185;
		intTable[35] = 60 ^ 92 ^ (239 ^ 175);
		intTable[36] = 95 ^ 126;
		intTable[37] = 34 ^ 0;
		intTable[38] = 123 + 125 - 180 + 92 ^ 68 + 83 - 82 + 62;
		intTable[39] = 63 ^ 27;
		intTable[40] = 100 + 178 - 225 + 177 ^ 88 + 194 - 165 + 78;
		intTable[41] = 27 + 183 - 127 + 146 ^ 33 + 40 - -44 + 78;
		intTable[42] = 117 ^ 35 ^ (115 ^ 2);
		intTable[43] = 192 ^ 160 ^ (123 ^ 51);
		intTable[44] = 83 ^ 40 ^ (83 ^ 1);
		intTable[45] = 43 ^ 26 ^ (81 ^ 74);
		intTable[46] = 189 ^ 150;
		intTable[47] = 139 ^ 167;
	}
	
	private static boolean isNonZero(int x) {
        return x != 0;
    }
	
    private static boolean isNotEqual(int left, int right) {
        return left != right;
    }
	
	private static int compareLongPair(long val1, long val2) {
        return (val1 < val2) ? -1 : ((val1 == val2) ? 0 : 1);
    }

    /**
     * If either argument is NaN, neither > nor == holds, so this returns -1 and the loop in
     * compressNumber stops.
     */
    private static int compareDoubles(double val1, double val2) {
        return (val1 > val2) ? 1 : ((val1 == val2) ? 0 : -1);
    }

    private static boolean isPositive(int val) {
        return val > 0;
    }

    private static int compareLongValues(long val1, long val2) {
        return (val1 < val2) ? -1 : ((val1 == val2) ? 0 : 1);
    }

    private static boolean isGreaterOrEqual(int val1, int val2) {
        return val1 >= val2;
    }

    private static boolean isNegative(int val) {
        return val < 0;
    }
    
	/**
	 * Repeatedly divides by 1000 and picks the matching extension, then pads or cuts the number
	 * text to length characters. For example, 1,500,000 becomes 1500 and then 1.5 after two
	 * divisions, advancing index twice.
	 */
	public static String compressNumber(double number, int length) {
		String[] extensions = new String[] { stringTable[intTable[41]], stringTable[intTable[42]], stringTable[intTable[43]], stringTable[intTable[44]], stringTable[intTable[45]] };
		int index = intTable[1];

		// The loop stops once index reaches extensions.length - 1, so index never runs past the
		// last of the five extensions, however large number is.
		while (isNonNegative(compareDoubles(number, 1000.0)) && isLessThan(index, extensions.length - 1)) {
			number /= 1000.0;
			index++;
		}

		// String.valueOf on a double always includes a decimal part or exponent, such as "1.5" or
		// "1.0E10", which counts toward length.
		String numberString = String.valueOf(number);

		if (isLessThan(numberString.length(), length)) {
			int padding = length - numberString.length();

			for (int i = intTable[1]; isLessThan(i, padding); i++)
				numberString += stringTable[intTable[46]];
		}

		// A negative length, or one below the start index, makes substring throw
		// StringIndexOutOfBoundsException.
		return numberString.substring(intTable[1], length) + extensions[index];
	}
	
	private static void initStringTable() {
		// Array size comes from intTable[47], and every assignment below uses an intTable entry as
		// its slot.
		stringTable = new String[intTable[47]];
		stringTable[intTable[1]] = FormatUtils.decryptDes("", "");
		stringTable[intTable[2]] = FormatUtils.decodeXorString("", "");
		stringTable[intTable[3]] = FormatUtils.decodeXorString("", "");
		stringTable[intTable[0]] = FormatUtils.decryptString("", "");
		stringTable[intTable[4]] = FormatUtils.decryptDes("", "");
		stringTable[intTable[5]] = FormatUtils.decodeXorString("", "");
		stringTable[intTable[6]] = FormatUtils.decryptDes("", "");
		stringTable[intTable[9]] = FormatUtils.decryptString("", "");
		stringTable[intTable[10]] = FormatUtils.decodeXorString("", "");
		stringTable[intTable[11]] = FormatUtils.decryptDes("", "");
		stringTable[intTable[12]] = FormatUtils.decryptDes("", "");
		stringTable[intTable[13]] = FormatUtils.decryptDes("", "");
		stringTable[intTable[14]] = FormatUtils.decryptDes("", "");
		stringTable[intTable[15]] = FormatUtils.decryptDes("", "");
		stringTable[intTable[16]] = FormatUtils.decodeXorString("", "");
		stringTable[intTable[17]] = FormatUtils.decryptDes("", "");
		stringTable[intTable[18]] = FormatUtils.decodeXorString("", "");
		stringTable[intTable[19]] = FormatUtils.decryptDes("", "");
		stringTable[intTable[20]] = FormatUtils.decryptDes("", "");
		stringTable[intTable[21]] = FormatUtils.decodeXorString("", "");
		stringTable[intTable[22]] = FormatUtils.decryptDes("", "");
		stringTable[intTable[23]] = FormatUtils.decryptString("", "");
		stringTable[intTable[24]] = FormatUtils.decryptString("", "");
		stringTable[intTable[26]] = FormatUtils.decodeXorString("", "");
		stringTable[intTable[27]] = FormatUtils.decodeXorString("", "");
		stringTable[intTable[28]] = FormatUtils.decodeXorString("", "");
		stringTable[intTable[29]] = FormatUtils.decryptString("", "");
		stringTable[intTable[30]] = FormatUtils.decryptString("", "");
		stringTable[intTable[31]] = FormatUtils.decryptString("", "");
		stringTable[intTable[32]] = FormatUtils.decryptString("", "");
		stringTable[intTable[33]] = FormatUtils.decryptString("", "");
		stringTable[intTable[34]] = FormatUtils.decryptDes("", "");
		stringTable[intTable[35]] = FormatUtils.decodeXorString("", "");
		stringTable[intTable[36]] = FormatUtils.decodeXorString("", "");
		stringTable[intTable[37]] = FormatUtils.decryptDes("", "");
		stringTable[intTable[38]] = FormatUtils.decodeXorString("", "");
		stringTable[intTable[39]] = FormatUtils.decryptString("", "");
		stringTable[intTable[40]] = FormatUtils.decryptDes("", "");
		stringTable[intTable[41]] = FormatUtils.decodeXorString("", "");
		stringTable[intTable[42]] = FormatUtils.decodeXorString("", "");
		stringTable[intTable[43]] = FormatUtils.decryptDes("", "");
		stringTable[intTable[44]] = FormatUtils.decryptString("", "");
		stringTable[intTable[45]] = FormatUtils.decodeXorString("", "");
		stringTable[intTable[46]] = FormatUtils.decryptString("", "");
	}

	/**
	 * Hashes password to form the key bytes, decodes encoded from Base64 and runs it through the
	 * cipher; any exception is printed and null is returned, which ends up stored in stringTable.
	 */
	private static String decryptString(String encoded, String password) {
		try {
			Base64.Decoder encoder = Base64.getDecoder();
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intTable[3], key);
			return new String(cipher.doFinal(encoder.decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds the digit string back to front and appends a separator from stringTable when the
	 * builder reaches one of three lengths, then reverses it. For a negative value the minus sign
	 * is one of the characters walked.
	 */
	public static String beautifyValue(int value) {
		StringBuilder builder = new StringBuilder();
		char[] digits = String.valueOf(value).toCharArray();
		// digits are collected in reverse, inserting a separator after every third one
		for (int i = digits.length - intTable[2]; isNonNegative(i); i--) {
			char digit = digits[i];
			builder.append(digit);
			// The lengths checked include separators already appended, so the three table values
			// count digits plus earlier separators, not digits alone.
			if (isNotEqual(builder.length(), intTable[0])
					&& isNotEqual(builder.length(), intTable[9])
					&& !intEquals(builder.length(), intTable[13]))
				continue;
			builder.append(stringTable[intTable[40]]);
		}
		String result = String.valueOf(builder.reverse());
		// Drops the first character of the reversed text when its code equals intTable[35].
		if (intEquals(result.toCharArray()[intTable[1]], intTable[35]))
			result = result.substring(intTable[2]);

		return result;
	}

	/**
	 * Base64-decodes encoded, then XORs each character with the key character at keyIndex modulo
	 * the key length, so the key repeats: a three-character key is used at positions 0, 1, 2, 0,
	 * 1, and so on.
	 */
	private static String decodeXorString(String encoded, String keyText) {
		Base64.Decoder encoder = Base64.getDecoder();
		encoded = new String(encoder.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder output = new StringBuilder();
		int keyIndex = intTable[1];
		char[] keyChars = keyText.toCharArray();
		char[] chars;
		for (int length = (chars = encoded.toCharArray()).length, i = intTable[1]; isLessThan(i, length); i++) {
			char c = chars[i];
			output.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(output);
	}

	/**
	 * Same flow as decryptString, but the password digest is cut to intTable[10] bytes with
	 * Arrays.copyOf to form a DES key; failures also print the exception and return null.
	 */
	private static String decryptDes(String encoded, String password) {
		try {
			Base64.Decoder encoder = Base64.getDecoder();
			SecretKeySpec key = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)),
							intTable[10]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intTable[3], key);
			return new String(cipher.doFinal(encoder.decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
