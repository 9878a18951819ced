/*
 * Checks ColorUtils and Colors.of against fixed colours packed as ARGB ints, with alpha in the top
 * byte. The opacity helpers replace or read that byte. Blending, decoding and the RGB getters
 * return java.awt.Color values, some as shared instances. Colors.of maps formatting entries,
 * indices, code characters and hex strings to IColor values, and gives FormatColor.WHITE for each
 * input tested here that names no colour.
 */
package ru.quateria.advancedlib.client.fonts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import host.ExampleHost;

import java.awt.Color;
import java.util.List;

import net.minecraft.util.EnumChatFormatting;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ColorsTest {

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    /**
     * Lists the four channels in alpha, red, green, blue order, so that one assertion compares a
     * whole colour.
     */
    private static List<Integer> argb(IColor color) {
        return List.of(color.alpha(), color.red(), color.green(), color.blue());
    }

    @Test
    void mixesAndReadsColourValues() {
        // The result keeps 0x223344 from the first value and takes the alpha 0x80 from the second.
        assertEquals(0x80223344, ColorUtils.transferOpacity(0x11223344, 0x80FFFFFF));
        assertEquals(0x40102030, ColorUtils.setOpacity(0xFF102030, 0x40));
        // 0x140 cut to one byte is 0x40, which also replaces the zero alpha of the input.
        assertEquals(0x40102030, ColorUtils.setOpacity(0x00102030, 0x140), "the opacity is cut to a byte");
        assertEquals(0x7F, ColorUtils.getOpacity(0x7F000000));
        // 0xFF000000 is a negative int, yet its opacity reads back as 255, so the top byte is
        // taken unsigned.
        assertEquals(0xFF, ColorUtils.getOpacity(0xFF000000));

        // Blending mixes red, green and blue by the ratio and drops the opacity.
        assertEquals(0x7F4020, ColorUtils.blendColor(0x000000, 0xFF8040, 0.5F));
        // At ratio 0.5 the channel 0xFF gives 0x7F, so a half is truncated, not rounded. At ratio
        // 0 the first colour's RGB is kept and its 0xFF alpha is dropped.
        assertEquals(0x102030, ColorUtils.blendColor(0xFF102030, 0xFFFFFF, 0F));
        Color blended = ColorUtils.blendColor(Color.BLACK, Color.WHITE, 0.25F);
        // 255 * 0.25 = 63.75, which is truncated to 63 in each channel.
        assertEquals(new Color(63, 63, 63), blended);
        // getWithRGB returns the very instance that blendColor made for 0x3F3F3F, so the two
        // methods share their stored colours.
        assertSame(blended, ColorUtils.getWithRGB(0x3F3F3F), "colours are kept by value");

        // Decoding an int keeps its 0x80 alpha.
        assertEquals(new Color(255, 0, 0, 128), ColorUtils.decode(0x80FF0000));
        assertEquals(new Color(0, 255, 127), ColorUtils.decode("#00FF7F"));
        // Decoding the same string twice yields one instance.
        assertSame(ColorUtils.decode("#00FF7F"), ColorUtils.decode("#00FF7F"));
        // The leading '#' is required. Without it, and for null, the result is null and no
        // exception is thrown.
        assertNull(ColorUtils.decode("00FF7F"));
        assertNull(ColorUtils.decode((String) null));

        // getWithRGB ignores the top byte 0x12 and makes the colour opaque, while getWithRGBA
        // reads that byte as alpha.
        assertEquals(new Color(0x34, 0x56, 0x78, 0xFF), ColorUtils.getWithRGB(0x12345678));
        assertEquals(new Color(0x65, 0x43, 0x21, 0x87), ColorUtils.getWithRGBA(0x87654321));
        // The same value read through the other getter keeps its own alpha.
        assertEquals(new Color(0x34, 0x56, 0x78, 0x12), ColorUtils.getWithRGBA(0x12345678));
        assertEquals(new Color(0x65, 0x43, 0x21, 0xFF), ColorUtils.getWithRGB(0x87654321));

        // A shadow is a quarter as bright; a colour without opacity is made opaque first.
        assertEquals(0xFF3F3F3F, ColorUtils.getShadowColor(0xFFFFFF));
        // An alpha as low as 0x03 is also replaced by 0xFF, and each channel 0xFF / 4 gives 0x3F.
        assertEquals(0xFF3F3F3F, ColorUtils.getShadowColor(0x03FFFFFF));
        // Alpha 0x80 is kept. The channels are quartered: 0xFF / 4 = 0x3F and 0x55 / 4 = 0x15.
        assertEquals(0x803F1515, ColorUtils.getShadowColor(0x80FF5555));

        // Minecraft's sixteen colours in code order, then the shadow of white.
        int[] codes = ColorUtils.getColorCodes();
        // Seventeen entries: the sixteen code colours at indices 0 to 15 and the white shadow at
        // index 16.
        assertEquals(17, codes.length);
        for (int i = 0; i < 16; i++) {
            // Masking with 0xFFFFFF compares only the RGB part, since the table holds no alpha.
            assertEquals(FormatColor.of(i).toInt() & 0xFFFFFF, codes[i], "code " + i);
        }
        // This is getShadowColor(0xFFFFFF) without its 0xFF alpha byte.
        assertEquals(0x3F3F3F, codes[16]);
    }

    @Test
    void namesColoursByFormattingIndexCodeAndHex() {
        assertSame(FormatColor.GOLD, Colors.of(EnumChatFormatting.GOLD));
        // A formatting entry that is not a colour, such as BOLD, gives white.
        assertSame(FormatColor.WHITE, Colors.of(EnumChatFormatting.BOLD));
        assertSame(FormatColor.DARK_RED, Colors.of(4));
        // Index 16 and index -1, just past either end of 0 to 15, both give white.
        assertSame(FormatColor.WHITE, Colors.of(16));
        assertSame(FormatColor.WHITE, Colors.of(-1));
        // Code characters match in either case: 'C' and 'a' name colours, while 'z' does not.
        assertSame(FormatColor.RED, Colors.of('C'));
        assertSame(FormatColor.GREEN, Colors.of('a'));
        assertSame(FormatColor.WHITE, Colors.of('z'));
        assertEquals(List.of(0xFF, 0xFF, 0xAA, 0x00), argb(Colors.of(EnumChatFormatting.GOLD)));

        // Six hex digits give an opaque colour. With eight digits, the first byte is the alpha.
        assertEquals(List.of(0xFF, 0xFF, 0x80, 0x00), argb(Colors.of("FF8000")));
        assertEquals(List.of(0x80, 0xFF, 0x80, 0x00), argb(Colors.of("80FF8000")));
        // Hex letters match in either case. The results are equal, and sameness of instance is not
        // checked.
        assertEquals(Colors.of("FF8000"), Colors.of("ff8000"));
        // Unlike ColorUtils.decode, a leading '#' is rejected here, and the empty string also
        // gives white.
        assertSame(FormatColor.WHITE, Colors.of("#FF8000"));
        assertSame(FormatColor.WHITE, Colors.of(""));
    }
}
