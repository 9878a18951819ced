/*
 * Drives a GuiScreenAdvanced by calling its methods directly and checks mouse tracking, hover
 * tests, click reading, modal panes and item tooltip layout. Every test changes state the example
 * host shares: the current screen, the focus flag, the mouse, the recorded GL11 calls, and both
 * the mc and ScaleGui sizes. The methods save and restore wrap each test around that state.
 * Tooltip layout is read back through recording subclasses, one keeping gradient rectangles and
 * one the text drawn, while a test item supplies a fixed rarity, lines and font.
 */
package ru.quateria.advancedlib.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;

class GuiScreenAdvancedTest {
    private final Minecraft mc = Minecraft.func_71410_x();
    /**
     * Filled before each test and written back after it, since the host's Minecraft, Mouse, GL11
     * and ScaleGui state is seen by every test.
     */
    private GuiScreen savedScreen;
    private boolean savedInGameFocus;
    private int savedMouseX;
    private int savedMouseY;
    private List<String> savedCalls;
    private int[] savedSizes;

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    @BeforeEach
    void save() {
        savedScreen = mc.field_71462_r;
        savedInGameFocus = mc.field_71415_G;
        savedMouseX = Mouse.getX();
        savedMouseY = Mouse.getY();
        // A copy, because restore clears the list itself and refills it.
        savedCalls = new ArrayList<>(GL11.calls);
        // Indices 0 and 1 hold the two mc size fields, and 2 and 3 hold the ScaleGui sizes.
        // restore reads them back by these indices.
        savedSizes = new int[] {mc.field_71443_c, mc.field_71440_d, ScaleGui.screenWidth, ScaleGui.screenHeight};
    }

    @AfterEach
    void restore() {
        mc.field_71443_c = savedSizes[0];
        mc.field_71440_d = savedSizes[1];
        // update runs before the saved ScaleGui sizes are written, so any sizes it leaves are
        // replaced by the saved ones.
        ScaleGui.update(ScaleGui.FULL_HD);
        ScaleGui.screenWidth = savedSizes[2];
        ScaleGui.screenHeight = savedSizes[3];
        mc.field_71462_r = savedScreen;
        mc.field_71415_G = savedInGameFocus;
        Mouse.setCursorPosition(savedMouseX, savedMouseY);
        // The same list object is refilled in place rather than replaced.
        GL11.calls.clear();
        GL11.calls.addAll(savedCalls);
    }

    /** A screen that keeps the gradient rectangles it draws, as left, top, right, bottom. */
    static class RecordingScreen extends GuiScreenAdvanced {
        final List<int[]> rects = new ArrayList<>();

        @Override
        protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
            // Only the bounds are kept. Nothing is drawn, and the two colours are ignored.
            rects.add(new int[] {left, top, right, bottom});
        }
    }

    /**
     * A font that logs each string with its x and y and then draws it as usual, so the order and
     * text of tooltip lines can be checked.
     */
    static class RecordingFont extends FontRenderer {
        final List<String> drawn = new ArrayList<>();

        @Override
        public int func_78261_a(String text, int x, int y, int color) {
            // The tooltip tests see every line at 0,0, because the position comes from the
            // glTranslatef before each line.
            drawn.add(text + "@" + x + "," + y);
            return super.func_78261_a(text, x, y, color);
        }
    }

    /**
     * A test item whose overrides give a fixed rarity, the lines "Sharp" and "Shiny" and a chosen
     * font. With a null font, the second tooltip case uses the screen's font.
     */
    static class Gem extends Item {
        final FontRenderer font;

        Gem(FontRenderer font) {
            this.font = font;
            // The tooltip's first line then reads item.gem.name.
            func_77655_b("gem");
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.rare;
        }

        @Override
        public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
            list.add("Sharp");
            list.add("Shiny");
        }

        @Override
        public FontRenderer getFontRenderer(ItemStack stack) {
            return font;
        }
    }

    /**
     * A bare modal pane on the given layer that counts its close calls in closes[0]. The array
     * lets the anonymous class change a value the test reads.
     */
    private static IModalPane pane(int layer, int[] closes) {
        return new IModalPane() {
            public int getLayer() { return layer; }
            public void setPreviousPane(IModalPane previousPane) { }
            public void draw(float mouseX, float mouseY, boolean withBackground) { }
            public void close() { closes[0]++; }
        };
    }

    @Test
    void opensSizedToTheDisplayAndFollowsTheMouseClicksPanesAndEscape() throws Exception {
        // Opening the screen sizes it and ScaleGui from these two fields.
        mc.field_71443_c = 1280;
        mc.field_71440_d = 720;
        GuiScreenAdvanced screen = new GuiScreenAdvanced();
        mc.func_147108_a(screen);
        assertSame(screen, mc.field_71462_r);
        assertEquals(1280, screen.field_146294_l);
        assertEquals(720, screen.field_146295_m);
        assertEquals(1280, ScaleGui.screenWidth);
        assertEquals(720, ScaleGui.screenHeight);

        // LWJGL counts y from the bottom; the screen from the top. A frame reads the mouse.
        Mouse.setCursorPosition(500, 420);
        // With 720 rows, the LWJGL y of 420 becomes 720 - 420 = 300 on the screen.
        screen.func_73863_a(0, 0, 0F);
        assertEquals(500F, screen.mouseX);
        assertEquals(300F, screen.mouseY);
        // The arguments read as x, y, width, height and layer. The mouse at (500, 300) lies
        // strictly inside 400 to 600 by 250 to 350, and the next four calls show that each edge
        // counts as outside.
        assertTrue(screen.isHover(400, 250, 200, 100, 0));
        assertFalse(screen.isHover(500, 250, 200, 100, 0), "on the left edge");
        assertFalse(screen.isHover(400, 300, 200, 100, 0), "on the top edge");
        assertFalse(screen.isHover(400, 250, 100, 100, 0), "on the right edge");
        assertFalse(screen.isHover(400, 200, 200, 100, 0), "on the bottom edge");
        // Layer 1 does not hover while the screen is on layer 0.
        assertFalse(screen.isHover(400, 250, 200, 100, 1), "another layer");

        // A tooltip follows the mouse and is drawn in the frame, not in the tick.
        List<String> tooltips = new ArrayList<>();
        // Records the x and y the tooltip holds when drawn, which the frame has set to the mouse
        // position.
        screen.currentTooltip = new Tooltip() {
            @Override
            public void draw() {
                tooltips.add(x + "," + y);
            }
        };
        // A tick alone leaves the tooltip undrawn.
        screen.func_73876_c();
        assertTrue(tooltips.isEmpty());
        screen.func_73863_a(0, 0, 0F);
        assertEquals(List.of("500.0,300.0"), tooltips);
        // Cleared so that the frames below draw no tooltip.
        screen.currentTooltip = null;

        // A click is read once, and only within 100 ms; reading it makes the click sound.
        int sounds = mc.func_147118_V().played.size();
        // No click is stored yet, so reading gives false and plays no sound.
        assertFalse(screen.isClicked());
        screen.func_73864_a(500, 300, 0);
        assertTrue(screen.isClicked());
        // The same click cannot be read twice.
        assertFalse(screen.isClicked());
        assertEquals(sounds + 1, mc.func_147118_V().played.size());
        screen.func_73864_a(500, 300, 0);
        // With the argument true, the click is read and no sound plays.
        assertTrue(screen.isClicked(true));
        assertEquals(sounds + 1, mc.func_147118_V().played.size(), "no sound when only set");
        screen.func_73864_a(500, 300, 0);
        // 150 ms is past the 100 ms window, so the stored click has expired.
        Thread.sleep(150);
        assertFalse(screen.isClicked());
        // Removes the one sound this test played, bringing the host's list back to its earlier
        // length.
        mc.func_147118_V().played.subList(sounds, sounds + 1).clear();

        // A modal pane raises the layer; the next frame keeps the pane's layer.
        int[] closes = new int[1];
        // Hover checks must name layer 2 to hit while this pane is open.
        IModalPane pane = pane(2, closes);
        screen.setCurrentModalPane(pane);
        assertEquals(2, screen.getLayer());
        // The frame keeps the pane's layer instead of resetting it.
        screen.func_73863_a(0, 0, 0F);
        assertTrue(screen.isHover(400, 250, 200, 100, 2));
        assertFalse(screen.isHover(400, 250, 200, 100, 0));

        // Another key leaves the pane; Escape closes the pane, not the screen.
        screen.func_73869_a('a', 30);
        // A key other than Escape does not close the pane.
        assertEquals(0, closes[0]);
        // Character 27 with key code 1 is the Escape press used here.
        screen.func_73869_a((char) 27, 1);
        assertEquals(1, closes[0]);
        assertSame(screen, mc.field_71462_r);

        // With no pane, the layer falls back to 0 on the next frame and Escape closes the screen as the game does.
        screen.setCurrentModalPane(null);
        screen.func_73863_a(0, 0, 0F);
        assertEquals(0, screen.getLayer());
        // Focus is cleared first, so the assertion below shows that Escape set it again.
        mc.field_71415_G = false;
        screen.func_73869_a((char) 27, 1);
        assertNull(mc.field_71462_r);
        assertTrue(mc.field_71415_G);
        // Escape without a pane does not call close on the old pane again.
        assertEquals(1, closes[0]);
    }

    /**
     * Keeps the recorded glTranslatef calls in order, one before each tooltip line.
     */
    private static List<String> translates() {
        return GL11.calls.stream().filter(c -> c.startsWith("glTranslatef")).collect(Collectors.toList());
    }

    /**
     * The smallest left and top and the largest right and bottom over all rectangles give the
     * outer box of the tooltip background.
     */
    private static int[] bounds(List<int[]> rects) {
        int[] b = {Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
        for (int[] r : rects) {
            b[0] = Math.min(b[0], r[0]);
            b[1] = Math.min(b[1], r[1]);
            b[2] = Math.max(b[2], r[2]);
            b[3] = Math.max(b[3], r[3]);
        }
        return b;
    }

    @Test
    void laysOutAnItemTooltipInItsRarityColourAndKeepsItOnScreen() {
        RecordingScreen screen = new RecordingScreen();
        mc.func_147108_a(screen);
        RecordingFont font = new RecordingFont();

        // The item's own font; name in the rarity colour, other lines grey; 6 px a character, 10 px a line.
        GL11.calls.clear();
        // Mouse at (100, 100), scale 1.
        screen.renderToolTip(new ItemStack(new Gem(font)), 100, 100, 1);
        assertEquals(List.of("\u00a7bitem.gem.name@0,0", "\u00a77Sharp@0,0", "\u00a77Shiny@0,0"), font.drawn);
        // x 112 is 12 right of the mouse, and y 88 is 12 above it. The gap after the name is 12,
        // the 10 px line plus 2, and after that it is 10.
        assertEquals(List.of("glTranslatef(112.0,88.0,0.0)", "glTranslatef(112.0,100.0,0.0)", "glTranslatef(112.0,110.0,0.0)"), translates());
        // Scale 1 becomes a glScalef of 1 on each axis.
        assertTrue(GL11.calls.contains("glScalef(1.0,1.0,1.0)"));
        int[] box = bounds(screen.rects);
        // The box reaches 4 px past the text on each side. 112 - 4 = 108. 112 + 13 characters * 6
        // + 4 = 194. 88 - 4 = 84. 88 + 30 px of text + 4 = 122.
        assertEquals(List.of(108, 84, 194, 122), List.of(box[0], box[1], box[2], box[3]));

        // Near the bottom right corner, at twice the size, with the screen's font: flipped left of the cursor, lifted up.
        GL11.calls.clear();
        screen.rects.clear();
        // Mouse at (1900, 1070), scale 2, with a null item font.
        screen.renderToolTip(new ItemStack(new Gem(null)), 1900, 1070, 2);
        // The text is 13 * 6 * 2 = 156 wide and ends at 1712 + 156 = 1868, 32 px left of the
        // cursor. Line gaps double to 24 and 20.
        assertEquals(List.of("glTranslatef(1712.0,1008.0,0.0)", "glTranslatef(1712.0,1032.0,0.0)", "glTranslatef(1712.0,1052.0,0.0)"), translates());
        assertTrue(GL11.calls.contains("glScalef(2.0,2.0,2.0)"));
        box = bounds(screen.rects);
        // The margins double to 8: 1712 - 8 = 1704 and 1868 + 8 = 1876. The lifted top 1008 plus
        // 60 px of text plus 8 gives 1076.
        assertEquals(List.of(1704, 1000, 1876, 1076), List.of(box[0], box[1], box[2], box[3]));
        assertTrue(box[2] < 1900 && box[3] <= screen.field_146295_m);

        // No lines, nothing drawn.
        GL11.calls.clear();
        // An empty line list leaves no GL call at all.
        screen.drawHoveringText(new ArrayList<>(), 10, 10, 1, font);
        assertTrue(GL11.calls.isEmpty());
    }
}
