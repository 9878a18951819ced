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

import ru.quateria.advancedlib.client.utils.Asset;

public class InfoElement {
	private final List<String> lines;
	private final Asset image;
	private Color imageFrameColor;
	// constant table used by the string decoders, equals and hashCode
	private static int[] ints;
	private static String[] strs;
	static {
		initInts();
		initStrings();
	}

	@Generated
	InfoElement(final Asset image, final Color imageFrameColor, final List<String> lines) {
		this.image = image;
		this.imageFrameColor = imageFrameColor;
		this.lines = lines;
	}

	@Generated
	public static InfoElementBuilder builder() {
		return new InfoElementBuilder();
	}

	@Generated
	private static Color defaultImageFrameColor() {
		return Color.decode(strs[ints[0]]);
	}

	@Generated
	public Asset getImage() {
		return this.image;
	}

	@Generated
	public Color getImageFrameColor() {
		return this.imageFrameColor;
	}

	@Generated
	public void setImageFrameColor(final Color imageFrameColor) {
		this.imageFrameColor = imageFrameColor;
	}

	@Generated
	public List<String> getLines() {
		return this.lines;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof InfoElement;
	}

	@Override
	public boolean equals(final Object o) {
		if (isSameRef(o, this)) {
			return ints[1] != 0;
		}
		if (isZero(o instanceof InfoElement ? 1 : 0)) {
			return ints[0] != 0;
		}
		InfoElement other = (InfoElement) o;
		if (isZero(other.canEqual(this) ? 1 : 0)) {
			return ints[0] != 0;
		}
		Object this$image = this.getImage();
		Object other$image = other.getImage();
		if (isNull(this$image)) {
			if (isNotNull(other$image)) {
				return ints[0] != 0;
			}
		} else if (isZero(this$image.equals(other$image) ? 1 : 0)) {
			return ints[0] != 0;
		}
		Object this$imageFrameColor = this.getImageFrameColor();
		Object other$imageFrameColor = other.getImageFrameColor();
		if (isNull(this$imageFrameColor)) {
			if (isNotNull(other$imageFrameColor)) {
				return ints[0] != 0;
			}
		} else if (isZero(this$imageFrameColor.equals(other$imageFrameColor) ? 1 : 0)) {
			return ints[0] != 0;
		}
		Object this$lines = this.getLines();
		Object other$lines = other.getLines();
		if (isNull(this$lines)) {
			if (isNotNull(other$lines)) {
				return ints[0] != 0;
			}
		} else if (isZero(this$lines.equals(other$lines) ? 1 : 0)) {
			return ints[0] != 0;
		}
		return ints[1] != 0;
	}

	@Override
	public int hashCode() {
		int PRIME = ints[2];
		int result = ints[1];
		Object $image = this.getImage();
		result = result * PRIME + (isNull($image) ? ints[3] : $image.hashCode());
		Object $imageFrameColor = this.getImageFrameColor();
		result = result * PRIME + (isNull($imageFrameColor) ? ints[3] : $imageFrameColor.hashCode());
		Object $lines = this.getLines();
		result = result * PRIME + (isNull($lines) ? ints[3] : $lines.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return String.valueOf((new StringBuilder()).append(strs[ints[1]]).append(getImage()).append(strs[ints[4]]).append(getImageFrameColor()).append(strs[ints[5]]).append(getLines()).append(strs[ints[6]]));
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isSameRef(Object o, Object o1) {
		return o == o1;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static boolean isLess(int i, int i1) {
		return i < i1;
	}

	private static void initInts() {
		ints = new int[9];
		ints[0] = 0;
		ints[1] = 1;
		ints[2] = 59;
		ints[3] = 43;
		ints[4] = 2;
		ints[5] = 3;
		ints[6] = 4;
		ints[7] = 5;
		ints[8] = 8;
	}

	private static void initStrings() {
		strs = new String[ints[7]];
		strs[ints[0]] = decryptXor("", "");
		strs[ints[1]] = decryptDes("", "");
		strs[ints[4]] = decryptDes("", "");
		strs[ints[5]] = decryptXor("", "");
		strs[ints[6]] = decryptXor("", "");
	}

	private static String decryptDes(String str, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ints[4], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Base64-decodes the input and XORs it with the key, repeating the key as needed
	private static String decryptXor(String str, String key) {
		str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = ints[0];
		char[] chars = str.toCharArray();
		int length = chars.length;
		int i = ints[0];
		while (isLess(i, length)) {
			char c = chars[i];
			sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			i++;
		}
		return String.valueOf(sb);
	}

	@Generated
	public static class InfoElementBuilder {
		@Generated
		private boolean imageFrameColor$set;
		@Generated
		private Asset image;
		@Generated
		private ArrayList<String> lines;
		@Generated
		private Color imageFrameColor$value;
		private static String[] strs;
		private static int[] ints;
		static {
			initInts();
			initStrs();
		}

		@Generated
		public InfoElementBuilder image(final Asset image) {
			this.image = image;
			return this;
		}

		@Generated
		public InfoElementBuilder line(final String line) {
			if (isNull(this.lines)) {
				this.lines = new ArrayList<>();
			}
			this.lines.add(line);
			return this;
		}

		@Generated
		public InfoElementBuilder lines(final Collection<? extends String> lines) {
			if (isNull(lines)) {
				throw new NullPointerException(strs[ints[1]]);
			} else {
				if (isNull(this.lines)) {
					this.lines = new ArrayList<>();
				}
				this.lines.addAll(lines);
				return this;
			}
		}

		@Generated
		public InfoElementBuilder clearLines() {
			if (isNotNull(this.lines)) {
				this.lines.clear();
			}
			return this;
		}

		@Generated
		public InfoElementBuilder imageFrameColor(final Color imageFrameColor) {
			this.imageFrameColor$value = imageFrameColor;
			this.imageFrameColor$set = ints[0] != 0;
			return this;
		}

		@Generated
		public InfoElement build() {
			List lines;
			switch (isNull(this.lines) ? ints[1] : this.lines.size()) {
				case 0:
					lines = Collections.emptyList();
					break;
				case 1:
					lines = Collections.singletonList(this.lines.get(ints[1]));
					break;
				default:
					lines = Collections.unmodifiableList(new ArrayList<>(this.lines));
			}

			Color imageFrameColor = this.imageFrameColor$value;
			if (isZero(this.imageFrameColor$set ? 1 : 0)) {
				imageFrameColor = InfoElement.defaultImageFrameColor();
			}

			return new InfoElement(this.image, imageFrameColor, lines);
		}

		@Override
		@Generated
		public String toString() {
			return String.valueOf((new StringBuilder()).append(strs[ints[0]]).append(this.image).append(strs[ints[2]]).append(this.imageFrameColor$value).append(strs[ints[3]]).append(this.lines).append(strs[ints[4]]));
		}

		public Asset getImage() {
			return this.image;
		}

		public boolean isImageFrameColor$set() {
			return this.imageFrameColor$set;
		}

		public Color getImageFrameColor$value() {
			return this.imageFrameColor$value;
		}

		public void setImage(final Asset image) {
			this.image = image;
		}

		public void setLines(final ArrayList<String> lines) {
			this.lines = lines;
		}

		public void setImageFrameColor$set(final boolean imageFrameColor$set) {
			this.imageFrameColor$set = imageFrameColor$set;
		}

		public void setImageFrameColor$value(final Color imageFrameColor$value) {
			this.imageFrameColor$value = imageFrameColor$value;
		}

		public ArrayList<String> getLines() {
			return this.lines;
		}

		protected boolean canEqual(final Object other) {
			return other instanceof InfoElementBuilder;
		}

		@Override
		public boolean equals(final Object o) {
			if (isSameRef(o, this)) {
				return ints[0] != 0;
			} else if (isZero(o instanceof InfoElementBuilder ? 1 : 0)) {
				return ints[1] != 0;
			} else {
				InfoElementBuilder other = (InfoElementBuilder) o;
				if (isZero(other.canEqual(this) ? 1 : 0)) {
					return ints[1] != 0;
				} else {
					Object this$image = this.getImage();
					Object other$image = other.getImage();
					if (isNull(this$image)) {
						if (isNotNull(other$image)) {
							return ints[1] != 0;
						}
					} else if (isZero(this$image.equals(other$image) ? 1 : 0)) {
						return ints[1] != 0;
					}

					if (notEqualInts(isImageFrameColor$set() ? 1 : 0, other.isImageFrameColor$set() ? 1 : 0)) {
						return ints[1] != 0;
					} else {
						Object this$imageFrameColor$value = this.getImageFrameColor$value();
						Object other$imageFrameColor$value = other.getImageFrameColor$value();
						if (isNull(this$imageFrameColor$value)) {
							if (isNotNull(other$imageFrameColor$value)) {
								return ints[1] != 0;
							}
						} else if (isZero(this$imageFrameColor$value.equals(other$imageFrameColor$value) ? 1 : 0)) {
							return ints[1] != 0;
						}

						Object this$lines = this.getLines();
						Object other$lines = other.getLines();
						if (isNull(this$lines)) {
							if (isNotNull(other$lines)) {
								return ints[1] != 0;
							}
						} else if (isZero(this$lines.equals(other$lines) ? 1 : 0)) {
							return ints[1] != 0;
						}

						return ints[0] != 0;
					}
				}
			}
		}

		@Override
		public int hashCode() {
			int PRIME = ints[5];
			int result = ints[0];
			Object $image = this.getImage();
			result = result * PRIME + (isNull($image) ? ints[6] : $image.hashCode());
			result = result * PRIME + (isNonZero(isImageFrameColor$set() ? 1 : 0) ? ints[7] : ints[8]);
			Object $imageFrameColor$value = this.getImageFrameColor$value();
			result = result * PRIME + (isNull($imageFrameColor$value) ? ints[6] : $imageFrameColor$value.hashCode());
			Object $lines = this.getLines();
			result = result * PRIME + (isNull($lines) ? ints[6] : $lines.hashCode());
			return result;
		}

		private static boolean isNull(Object o) {
			return o == null;
		}

		private static boolean isNotNull(Object o) {
			return o != null;
		}

		private static boolean isNonZero(int i) {
			return i != 0;
		}

		private static boolean isSameRef(Object o, Object o1) {
			return o == o1;
		}

		private static boolean isZero(int i) {
			return i == 0;
		}

		private static boolean notEqualInts(int i, int i1) {
			return i != i1;
		}

		private static void initInts() {
			ints = new int[11];
			ints[0] = 1;
			ints[1] = 0;
			ints[2] = 2;
			ints[3] = 3;
			ints[4] = 4;
			ints[5] = 59;
			ints[6] = 43;
			ints[7] = 79;
			ints[8] = 97;
			ints[9] = 5;
			ints[10] = 8;
		}

		private static void initStrs() {
			strs = new String[ints[9]];
			strs[ints[1]] = decryptDes("", "");
			strs[ints[0]] = decryptDesEmptyKey("", "");
			strs[ints[2]] = decryptDesEmptyKey("", "");
			strs[ints[3]] = decryptDesEmptyKey("", "");
			strs[ints[4]] = decryptDes("", "");
		}

		private static String decryptDes(String str, String key) {
			try {
				SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[10]), "DES");
				Cipher cipher = Cipher.getInstance("DES");
				cipher.init(ints[2], keySpec);
				return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		private static String decryptDesEmptyKey(String str, String key) {
			try {
				SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
				Cipher cipher = Cipher.getInstance("");
				cipher.init(ints[2], keySpec);
				return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
}
