/*
 * Renders a client-side container screen whose slots are placed by SlotWrapper objects, so each
 * slot can have its own position, size and item scale. A wrapper comes from the
 * AdvancedContainer's shared map, or is built on the fly from the slot's own coordinates at size
 * 16. Each frame draws the slot backgrounds, every slot, a highlight on the hovered slot, the
 * cursor or dragged stack scaled to the slot under the mouse, a returning-stack animation and a
 * tooltip. The press, move and release handlers share state fields to recognise double clicks,
 * spread-drags across several slots, and the press-move-release mode gated by field_85185_A. Every
 * action ends in handleMouseClick. Numbers and labels used throughout come from static tables
 * filled once in the static initializer.
 */
package ru.quateria.advancedlib.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import ru.quateria.advancedlib.client.utils.RenderUtils;

@SideOnly(Side.CLIENT)
public class GuiContainerAdvanced extends GuiScreenAdvanced {
    /**
     * Built in the static initializer from a label in allLabels, so it depends on both lookup
     * tables being filled first.
     */
    public static final ResourceLocation field_147001_a;
    public Container inventorySlots;
    /**
     * Slots collected during a spread-drag while the cursor holds a stack: func_146273_a adds
     * them, func_146980_g sizes the preview from them, and the release handler clicks each one in
     * turn.
     */
    public final Set field_147008_s;
    /**
     * Same map object as the container's slotWrappers (assigned, not copied), so wrappers
     * registered on the container are visible here; slots missing from it get a throwaway default
     * wrapper.
     */
    public HashMap slotWrappers;
    /**
     * The X start point of the returning-stack animation, recorded as the mouse X at release.
     */
    public int field_147011_y;
    /**
     * The Y start point of the returning-stack animation, recorded as the mouse Y at release.
     */
    public int field_147010_z;
    /**
     * Slot under the mouse at the previous press, compared with the current one to detect a double
     * click.
     */
    public Slot field_146998_K;
    /**
     * Double-click flag set on press and consumed and cleared by the release handler.
     */
    public boolean field_146993_M;
    /**
     * Stack recorded on a shift-click press; a later double-click release with func_146272_n true
     * gathers matching stacks using it.
     */
    public ItemStack field_146994_N;
    /**
     * True while a spread-drag is in progress; set on press with a held stack and cleared at the
     * end of every release that reaches the final line.
     */
    public boolean field_147007_t;
    /**
     * Stack being carried in the field_85185_A mode; while set, the renderer draws it at the
     * cursor in place of the cursor stack.
     */
    public ItemStack draggedStack;
    /**
     * Stack shown sliding back toward returningStackDestSlot; nulled by the renderer once the
     * animation completes.
     */
    public ItemStack returningStack;
    /**
     * Start time of the return animation, measured with Minecraft.func_71386_F.
     */
    public long returningStackTime;
    /**
     * Slot the mouse is dwelling on while carrying draggedStack, paired with field_146986_E to
     * pace single-item transfers.
     */
    public Slot field_146985_D;
    /**
     * Earliest-time marker for the next dwell transfer; pushed 750 ms past the current time after
     * each transfer.
     */
    public long field_146986_E;
    /**
     * Time of the previous press; reset to 0 after a double click is handled or when the cursor
     * ends empty, so a following click cannot count as a double click.
     */
    public long field_146997_J;
    /**
     * Button of the previous press, which must match for a double click.
     */
    public int field_146992_L;
    /**
     * When set, the next release returns early without acting; the press handler sets it after it
     * has already sent the click, and cancelling a spread sets it too.
     */
    public boolean field_146995_H;
    /**
     * Scale for the stack drawn at the cursor; copied from the wrapper of the slot under the mouse
     * and otherwise kept from the last slot seen.
     */
    public float itemScale;
    private static String[] allLabels;
    private static int[] allConstants;
    /**
     * Derived from the pressed button when a slot is taken in the field_85185_A mode; makes the
     * renderer preview half the dragged count.
     */
    public boolean isRightMouseClick;
    /**
     * Remaining count of the held stack after the spread preview, computed by func_146980_g; when
     * it reaches zero, the cursor count text uses the yellow label.
     */
    public int field_146996_I;
    /**
     * Slot where a field_85185_A-mode press began; the source of draggedStack and the destination
     * of the return animation.
     */
    public Slot clickedSlot;
    /**
     * Spread mode chosen from the button that started the spread and passed to
     * Container.func_94534_d and func_94525_a.
     */
    public int field_146987_F;
    /**
     * Button that started the spread; a release with any other button cancels the spread.
     */
    public int field_146988_G;
    public Slot returningStackDestSlot;
    /**
     * Hovered slot found during the last render pass; the key handlers and the tooltip read it, so
     * it lags input by at most one frame.
     */
    public Slot theSlot;

    static {
        // Order matters: initializeAllLabels indexes its array through allConstants, and
        // field_147001_a reads allLabels, so the constant table must be filled first.
        initializeAllConstants();
        initializeAllLabels();
        field_147001_a = new ResourceLocation(allLabels[allConstants[16]]);
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    // Lookup table of integer constants used throughout the class.
    private static void initializeAllConstants() {
        allConstants = new int[18];
        allConstants[0] = " ".length();
        allConstants[1] = (0x9e ^ 0xa1) & ~(0x86 ^ 0xb9);
        allConstants[2] = ~0x5085 & 0xd0bf;
        allConstants[3] = ~0x2429 & 0x2f79;
        allConstants[4] = ~0x1084 & 0x1bf5;
        allConstants[5] = -(~0x705e & 0x7f00705f);
        allConstants[6] = 51 + 121 - 75 + 52 ^ 150 + 142 - 169 + 34;
        allConstants[7] = 0x56 ^ 0x59 ^ (0x46 ^ 0x2d);
        allConstants[8] = -" ".length();
        allConstants[9] = -(-(~0x21f0 & 0x3df9) & (~0 & 0x1fef));
        allConstants[10] = "   ".length();
        allConstants[11] = 0x5f ^ 7 ^ (0x3b ^ 0x49);
        allConstants[12] = 0x2d ^ 0x1b;
        allConstants[13] = 0x5d ^ 0x59;
        allConstants[14] = 0xbb ^ 0xbd;
        allConstants[15] = 0xb7 ^ 0xb2;
        allConstants[16] = "  ".length();
        allConstants[17] = 0x23 ^ 0x2a;
    }

    public GuiContainerAdvanced(final AdvancedContainer inventorySlotsIn) {
        this.field_147008_s = new HashSet();
        this.inventorySlots = inventorySlotsIn;
        this.slotWrappers = inventorySlotsIn.slotWrappers;
        // Seeds the skip-next-release flag from the constant table before any input arrives.
        this.field_146995_H = (GuiContainerAdvanced.allConstants[0] != 0);
    }

    /**
     * Empty hook for subclasses, drawn after the slots with one GL capability disabled and
     * re-enabled around the call.
     */
    protected void drawGuiContainerForegroundLayer(final int mouseX, final int mouseY) {
    }

    private static void initializeAllLabels() {
        // The array length and every slot index come from allConstants, so this must run after
        // initializeAllConstants.
        allLabels = new String[allConstants[10]];
        allLabels[allConstants[1]] = decryptAES("", "");
        allLabels[allConstants[0]] = decryptXOR("", "");
        allLabels[allConstants[16]] = decryptAES("", "");
    }

    @Override
    public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
        // Draws the superclass layer and updates its layer value before the background, so slot
        // art sits above it.
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.updateLayerValue();
        this.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
        // Resets GL and lighting state after the background pass so the slot and item drawing that
        // follows starts from a known state.
        GL11.glDisable(GuiContainerAdvanced.allConstants[2]);
        RenderHelper.func_74518_a();
        GL11.glDisable(GuiContainerAdvanced.allConstants[3]);
        GL11.glDisable(GuiContainerAdvanced.allConstants[4]);
        RenderHelper.func_74520_c();
        GL11.glPushMatrix();
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glEnable(GuiContainerAdvanced.allConstants[2]);
        // Cleared every frame so a slot the mouse has left stops being reported to the tooltip and
        // key handlers.
        this.theSlot = null;
        // Sets the lightmap texture coordinates to 240,240 on field_77476_b, so items are drawn at
        // a fixed brightness.
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0f, 240.0f);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        int i = GuiContainerAdvanced.allConstants[1];
        // Draws every slot through its wrapper. Unlike getSlotAtPosition, this loop does not stop
        // at the first hit, so when wrappers overlap the last hovered enabled slot in list order
        // becomes theSlot.
        while (isLess(i, this.inventorySlots.field_75151_b.size())) {
            final Slot slot = (Slot) this.inventorySlots.field_75151_b.get(i);
            final SlotWrapper slotWrapper = this.getSlotWrapper(slot);
            slotWrapper.draw(slot, slotWrapper.getX(), slotWrapper.getY(), slotWrapper.getSize(), slotWrapper.getSize(), this, GuiContainerAdvanced.allConstants[1]);
            // Highlights only slots that are both hovered and enabled by func_111238_b; a hovered
            // disabled slot gets no highlight and does not become theSlot.
            if (isNonZero(this.isMouseOverSlot(slot) ? 1 : 0) && isNonZero(slot.func_111238_b() ? 1 : 0)) {
                this.theSlot = slot;
                GL11.glDisable(GuiContainerAdvanced.allConstants[3]);
                GL11.glDisable(GuiContainerAdvanced.allConstants[4]);
                // The colour mask is narrowed for the highlight and restored right after, so the
                // overlay colour channels are written without disturbing the channel left out.
                GL11.glColorMask(GuiContainerAdvanced.allConstants[0] != 0, GuiContainerAdvanced.allConstants[0] != 0, GuiContainerAdvanced.allConstants[0] != 0, GuiContainerAdvanced.allConstants[1] != 0);
                // The highlight rectangle is inset by getSlotBorder on every side. For example, a
                // wrapper at x 10 with size 18 and border 1 spans x 11 to 27.
                RenderUtils.drawGradientRect(slotWrapper.getX() + slotWrapper.getSlotBorder(), slotWrapper.getY() + slotWrapper.getSlotBorder(), this.getZLevel(), slotWrapper.getX() + slotWrapper.getSize() - slotWrapper.getSlotBorder(), slotWrapper.getY() + slotWrapper.getSize() - slotWrapper.getSlotBorder(), GuiContainerAdvanced.allConstants[5], GuiContainerAdvanced.allConstants[5]);
                GL11.glColorMask(GuiContainerAdvanced.allConstants[0] != 0, GuiContainerAdvanced.allConstants[0] != 0, GuiContainerAdvanced.allConstants[0] != 0, GuiContainerAdvanced.allConstants[0] != 0);
                GL11.glEnable(GuiContainerAdvanced.allConstants[3]);
                GL11.glEnable(GuiContainerAdvanced.allConstants[4]);
            }
            ++i;
            "".length();
            if ("  ".length() > ((0x9d ^ 0x8e) & ~(0xd7 ^ 0xc4) ^ (0x84 ^ 0x80))) {
                return;
            }
        }
        GL11.glDisable(GuiContainerAdvanced.allConstants[3]);
        // Foreground content is drawn after the slots and before the cursor stack, so a held item
        // covers labels.
        this.drawGuiContainerForegroundLayer(mouseX, mouseY);
        GL11.glEnable(GuiContainerAdvanced.allConstants[3]);
        final InventoryPlayer inventoryPlayer = this.field_146297_k.field_71439_g.field_71071_by;
        ItemStack itemStack;
        // A stack carried in the field_85185_A mode takes priority over the player's cursor stack
        // from func_70445_o.
        if (isNull(this.draggedStack)) {
            itemStack = inventoryPlayer.func_70445_o();
            "".length();
            if (((0xab ^ 0x8b ^ (0x53 ^ 0x5e)) & (63 + 60 - 3 + 7 ^ (4 ^ 0x56) ^ -" ".length()))
                    != ((0x62 ^ 0x74 ^ (0xda ^ 0xae)) & (108 + 195 - 142 + 40 ^ 139 + 84 - 119 + 67 ^ -" ".length()))) {
                return;
            }
        }
        else {
            itemStack = this.draggedStack;
        }
        if (isNotNull(itemStack)) {
            String countText = null;
            // Right-click carry previews half the stack on a copy, leaving the real stack
            // untouched. For example, a count of 5 becomes 5 / 2.0 = 2.5 before func_76123_f turns
            // it back into an int.
            if (isNotNull(this.draggedStack) && isNonZero(this.isRightMouseClick ? 1 : 0)) {
                itemStack = itemStack.func_77946_l();
                itemStack.field_77994_a = MathHelper.func_76123_f(itemStack.field_77994_a / 2.0F);
            }
            else if (isNonZero(this.field_147007_t ? 1 : 0) && isGreater(this.field_147008_s.size(), GuiContainerAdvanced.allConstants[0])) {
                itemStack = itemStack.func_77946_l();
                itemStack.field_77994_a = this.field_146996_I;
                if (isZero(itemStack.field_77994_a)) {
                    countText = GuiContainerAdvanced.allLabels[GuiContainerAdvanced.allConstants[1]] + EnumChatFormatting.YELLOW + GuiContainerAdvanced.allLabels[GuiContainerAdvanced.allConstants[0]];
                }
            }
            final Slot slotAtPosition = this.getSlotAtPosition();
            if (isNotNull(slotAtPosition)) {
                // Resizes the cursor item to match the slot under the mouse; with no slot under
                // it, the previous scale is kept.
                this.itemScale = this.getItemScale(slotAtPosition);
            }
            GL11.glPushMatrix();
            // Centres an item 16 units wide times itemScale on the stored mouse position. For
            // scale 2 it shifts by 16 left and up, and sets the depth to 200 * 2 + 300 = 700, so
            // larger items draw further forward.
            GL11.glTranslatef(this.mouseX - this.itemScale * 16.0f / 2.0f, this.mouseY - this.itemScale * 16.0f / 2.0f, 200.0f * this.itemScale + 300.0f);
            this.drawGuiItem(itemStack, 0.0f, 0.0f, this.itemScale);
            // The scale is applied after drawGuiItem, which does its own scaling, so only the
            // count overlay drawn next is scaled by this matrix.
            GL11.glScalef(this.itemScale, this.itemScale, 1.0f);
            this.getItemRender().func_94148_a(this.getFontRenderer(), this.field_146297_k.func_110434_K(), itemStack, GuiContainerAdvanced.allConstants[1], GuiContainerAdvanced.allConstants[1], countText);
            GL11.glPopMatrix();
        }
        if (isNotNull(this.returningStack)) {
            // The animation lasts 100 ms. For example, 50 ms after release progress is 0.5; with a
            // start of (10, 20) and a destination slot at (30, 60), dx = 20 and dy = 40, so the
            // stack draws at (20, 40).
            float progress = (Minecraft.func_71386_F() - this.returningStackTime) / 100.0f;
            if (isNonNegative(compareFloats(progress, 1.0f))) {
                // Once 100 ms have passed, progress is clamped to 1 and the stack is cleared. This
                // frame still draws it at the destination, and the next frame skips it.
                progress = 1.0f;
                this.returningStack = null;
            }
            final int dx = this.returningStackDestSlot.field_75223_e - this.field_147011_y;
            final int dy = this.returningStackDestSlot.field_75221_f - this.field_147010_z;
            this.drawItemStack(this.returningStack, this.field_147011_y + (int)(dx * progress), this.field_147010_z + (int)(dy * progress), null);
        }
        // Closes the matrix pushed before the slot loop.
        GL11.glPopMatrix();
        // The tooltip appears only when nothing is held on the cursor and the hovered slot holds
        // an item, so it never covers a carried stack.
        if (isNull(inventoryPlayer.func_70445_o()) && isNotNull(this.theSlot) && isNonZero(this.theSlot.func_75216_d() ? 1 : 0)) {
            final ItemStack hoveredStack = this.theSlot.func_75211_c();
            // GUI scale factor from ScaledResolution.func_78325_e, handed to renderToolTip
            // alongside the stored mouse position.
            final int scaleFactor = new ScaledResolution(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d).func_78325_e();
            this.renderToolTip(hoveredStack, (int)this.mouseX, (int)this.mouseY, scaleFactor);
        }
        GL11.glEnable(GuiContainerAdvanced.allConstants[3]);
        GL11.glEnable(GuiContainerAdvanced.allConstants[4]);
        RenderHelper.func_74519_b();
    }

    /**
     * Reads the scale from the slot's wrapper, or from a fresh default wrapper when the slot has
     * none registered.
     */
    public float getItemScale(final Slot slot) {
        return this.getSlotWrapper(slot).getScale();
    }

    // Decodes a Base64 string and XORs it with the key characters.
    private static String decryptXOR(final String s, final String key) {
        final String s2 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        // The key characters repeat. For example, with a 3-character key the character at index 4
        // is combined with key character 1, because 4 % 3 = 1.
        final char[] keyChars = key.toCharArray();
        int n = GuiContainerAdvanced.allConstants[1];
        final char[] charArray = s2.toCharArray();
        final int length = charArray.length;
        int i = GuiContainerAdvanced.allConstants[1];
        while (isLess(i, length)) {
            final char c = charArray[i];
            sb.append((char)(c ^ keyChars[n % keyChars.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (-" ".length() > -" ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Small predicates that wrap single comparisons; the surrounding code turns booleans into 1 or
     * 0 before passing them in.
     */
    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    private static boolean isNotSame(final Object o, final Object o2) {
        return o != o2;
    }

    /**
     * Returns 1, 0 or -1; the renderer treats a result of at least 0 as the animation being
     * complete.
     */
    private static int compareFloats(final float n, final float n2) {
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }

    /**
     * Same ordering as compareLongs; the press handler uses it to test the 250 ms double-click
     * window.
     */
    private static int compareTimes(final long n, final long n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }

    private static int compareLongs(final long n, final long n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }

    /**
     * Acts only when the cursor is empty and a slot is hovered. Key binding i out of
     * field_151456_ac, for i below allConstants[17], triggers a click on theSlot with button i and
     * mode allConstants[16]. The method returns on the first match.
     */
    protected boolean checkHotbarKeys(final int keyCode) {
        if (isNull(this.field_146297_k.field_71439_g.field_71071_by.func_70445_o()) && isNotNull(this.theSlot)) {
            int i = GuiContainerAdvanced.allConstants[1];
            while (isLess(i, GuiContainerAdvanced.allConstants[17])) {
                if (isEqual(keyCode, this.field_146297_k.field_71474_y.field_151456_ac[i].func_151463_i())) {
                    this.handleMouseClick(this.theSlot, this.theSlot.field_75222_d, i, GuiContainerAdvanced.allConstants[16]);
                    return GuiContainerAdvanced.allConstants[0] != 0;
                }
                ++i;
                "".length();
                if (((0x71 ^ 0x52) & ~(0xad ^ 0x8e)) > 0) {
                    return ((0xcb ^ 0xc1) & ~(0x2b ^ 0x21)) != 0;
                }
            }
        }
        return GuiContainerAdvanced.allConstants[1] != 0;
    }

    @Override
    public void func_146281_b() {
        // Sends C0DPacketCloseWindow with the container's window id, then calls func_75134_a on
        // the container, both only when a player exists, so closing the screen while no player is
        // present skips both.
        super.func_146281_b();
        if (isNotNull(this.field_146297_k.field_71439_g)) {
            this.field_146297_k.field_71439_g.field_71174_a.func_147297_a(new C0DPacketCloseWindow(this.inventorySlots.field_75152_c));
            this.inventorySlots.func_75134_a(this.field_146297_k.field_71439_g);
        }
    }

    /**
     * Lets each wrapper opt out of background drawing through drawBackground; the default
     * background layer is drawn by calling this.
     */
    public void drawSlotsBackground() {
        int i = GuiContainerAdvanced.allConstants[1];
        while (isLess(i, this.inventorySlots.field_75151_b.size())) {
            final Slot slot = (Slot) this.inventorySlots.field_75151_b.get(i);
            final SlotWrapper slotWrapper = this.getSlotWrapper(slot);
            if (isNonZero(slotWrapper.drawBackground ? 1 : 0)) {
                slotWrapper.drawSlotBackground();
            }
            ++i;
            "".length();
            if (-" ".length() > 0) {
                return;
            }
        }
    }

    // Decrypts a Base64 string with a cipher keyed by the digest of the key.
    private static String decryptAES(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // The cipher mode comes from the constant table; any failure in the digest, cipher
            // setup or Base64 step prints the stack trace and yields null.
            instance.init(GuiContainerAdvanced.allConstants[16], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * The slot's own id overrides the slotId argument, so callers passing a null slot (for example
     * a click outside the slots with allConstants[9]) have their id used unchanged.
     */
    protected void handleMouseClick(final Slot slot, int slotId, final int button, final int mode) {
        if (isNotNull(slot)) {
            slotId = slot.field_75222_d;
        }
        this.field_146297_k.field_71442_b.func_78753_a(this.inventorySlots.field_75152_c, slotId, button, mode, this.field_146297_k.field_71439_g);
        "".length();
    }

    @Override
    protected void func_73864_a(final int mouseX, final int mouseY, final int button) {
        super.func_73864_a(mouseX, mouseY, button);
        // Press counts as pick-block when the button equals the field_74322_I binding's key code
        // plus allConstants[7].
        final int pickBlock = isEqual(button, this.field_146297_k.field_71474_y.field_74322_I.func_151463_i() + GuiContainerAdvanced.allConstants[7]) ? GuiContainerAdvanced.allConstants[0] : GuiContainerAdvanced.allConstants[1];
        final Slot slotAtPosition = this.getSlotAtPosition();
        final long now = Minecraft.func_71386_F();
        // Double click means the same slot as the previous press, less than 250 ms later, with the
        // same button. For example, presses at 1000 and 1200 ms qualify; presses at 1000 and 1260
        // ms do not.
        final int doubleClick = isSame(this.field_146998_K, slotAtPosition) && isNegative(compareTimes(now - this.field_146997_J, 250L)) && isEqual(this.field_146992_L, button) ? GuiContainerAdvanced.allConstants[0] : GuiContainerAdvanced.allConstants[1];
        this.field_146993_M = (doubleClick & 1) != 0;
        this.field_146995_H = (GuiContainerAdvanced.allConstants[1] != 0);
        // Only the button 0, the button equal to allConstants[0] and pick-block presses act; other
        // buttons just update the last-click record at the end.
        if (!isNonZero(button) || !isNotEqual(button, GuiContainerAdvanced.allConstants[0]) || isNonZero(pickBlock)) {
            final int outside = GuiContainerAdvanced.allConstants[1];
            // allConstants[8] marks that no slot is under the mouse; the click branches below run
            // only when slotIndex differs from it.
            int slotIndex = GuiContainerAdvanced.allConstants[8];
            if (isNotNull(slotAtPosition)) {
                slotIndex = slotAtPosition.field_75222_d;
            }
            if (isNonZero(outside)) {
                slotIndex = GuiContainerAdvanced.allConstants[9];
            }
            if (isNonZero(this.field_146297_k.field_71474_y.field_85185_A ? 1 : 0) && isNonZero(outside)
                    && isNull(this.field_146297_k.field_71439_g.field_71071_by.func_70445_o())) {
                this.field_146297_k.func_147108_a(null);
                return;
            }
            if (isNotEqual(slotIndex, GuiContainerAdvanced.allConstants[8])) {
                // In the field_85185_A mode a press only records the source slot. Nothing is
                // clicked until the mouse moves or is released, and pressing on an empty slot
                // clears any previous source.
                if (isNonZero(this.field_146297_k.field_71474_y.field_85185_A ? 1 : 0)) {
                    if (isNotNull(slotAtPosition) && isNonZero(slotAtPosition.func_75216_d() ? 1 : 0)) {
                        this.clickedSlot = slotAtPosition;
                        this.itemScale = this.getItemScale(this.clickedSlot);
                        this.draggedStack = null;
                        final int rightClick = isEqual(button, GuiContainerAdvanced.allConstants[0]) ? GuiContainerAdvanced.allConstants[0] : GuiContainerAdvanced.allConstants[1];
                        this.isRightMouseClick = (rightClick & 1) != 0;
                    }
                    else {
                        this.clickedSlot = null;
                    }
                }
                else if (isZero(this.field_147007_t ? 1 : 0)) {
                    if (isNull(this.field_146297_k.field_71439_g.field_71071_by.func_70445_o())) {
                        if (isEqual(button, this.field_146297_k.field_71474_y.field_74322_I.func_151463_i() + GuiContainerAdvanced.allConstants[7])) {
                            this.handleMouseClick(slotAtPosition, slotIndex, button, GuiContainerAdvanced.allConstants[10]);
                        }
                        else {
                            // Shift is read from the two keys allConstants[11] and
                            // allConstants[12], but never for the outside-window id
                            // allConstants[9].
                            final int shiftClick = isNotEqual(slotIndex, GuiContainerAdvanced.allConstants[9]) && (!isZero(Keyboard.isKeyDown(GuiContainerAdvanced.allConstants[11]) ? 1 : 0) || isNonZero(Keyboard.isKeyDown(GuiContainerAdvanced.allConstants[12]) ? 1 : 0)) ? GuiContainerAdvanced.allConstants[0] : GuiContainerAdvanced.allConstants[1];
                            int mode = GuiContainerAdvanced.allConstants[1];
                            if (isNonZero(shiftClick)) {
                                this.field_146994_N = isNotNull(slotAtPosition) && isNonZero(slotAtPosition.func_75216_d() ? 1 : 0) ? slotAtPosition.func_75211_c() : null;
                                mode = GuiContainerAdvanced.allConstants[0];
                            }
                            else if (isEqual(slotIndex, GuiContainerAdvanced.allConstants[9])) {
                                // A click on the outside-window id uses its own mode,
                                // allConstants[13].
                                mode = GuiContainerAdvanced.allConstants[13];
                            }
                            this.handleMouseClick(slotAtPosition, slotIndex, button, mode);
                        }
                        // The click has already been sent, so the matching release must be
                        // ignored.
                        this.field_146995_H = (GuiContainerAdvanced.allConstants[0] != 0);
                    }
                    else {
                        // Holding a stack starts a spread instead of clicking. The button that
                        // started it is remembered, any old slot set is emptied, and the spread
                        // mode is taken from the button.
                        this.field_147007_t = (GuiContainerAdvanced.allConstants[0] != 0);
                        this.field_146988_G = button;
                        this.field_147008_s.clear();
                        if (isZero(button)) {
                            this.field_146987_F = GuiContainerAdvanced.allConstants[1];
                        }
                        else if (isEqual(button, GuiContainerAdvanced.allConstants[0])) {
                            this.field_146987_F = GuiContainerAdvanced.allConstants[0];
                        }
                    }
                }
            }
        }
        // Recorded on every press, including presses that did nothing, so the double-click test
        // always compares with the latest press.
        this.field_146998_K = slotAtPosition;
        this.field_146997_J = now;
        this.field_146992_L = button;
    }

    @Override
    protected void func_146286_b(final int mouseX, final int mouseY, final int button) {
        super.func_146286_b(mouseX, mouseY, button);
        final Slot slotAtPosition = this.getSlotAtPosition();
        final int outside = GuiContainerAdvanced.allConstants[1];
        int slotIndex = GuiContainerAdvanced.allConstants[8];
        if (isNotNull(slotAtPosition)) {
            slotIndex = slotAtPosition.field_75222_d;
        }
        if (isNonZero(outside)) {
            slotIndex = GuiContainerAdvanced.allConstants[9];
        }
        // A double click is acted on only on release of button 0 over a slot accepted by the
        // container's func_94530_a with a null stack.
        if (isNonZero(this.field_146993_M ? 1 : 0) && isNotNull(slotAtPosition) && isZero(button) && isNonZero(this.inventorySlots.func_94530_a(null, slotAtPosition) ? 1 : 0)) {
            if (isNonZero(func_146272_n() ? 1 : 0)) {
                // With func_146272_n true, clicks every slot that shares the same field_75224_c,
                // passes func_82869_a for the player, holds an item, and accepts the stack saved
                // by the earlier shift-click. Each is clicked with mode allConstants[0].
                if (isNotNull(slotAtPosition) && isNotNull(slotAtPosition.field_75224_c) && isNotNull(this.field_146994_N)) {
                    final Iterator iterator = this.inventorySlots.field_75151_b.iterator();
                    while (isNonZero(iterator.hasNext() ? 1 : 0)) {
                        final Slot slot = (Slot) iterator.next();
                        if (isNotNull(slot)
                                && isNonZero(slot.func_82869_a(this.field_146297_k.field_71439_g) ? 1 : 0)
                                && isNonZero(slot.func_75216_d() ? 1 : 0)
                                && isSame(slot.field_75224_c, slotAtPosition.field_75224_c)
                                && isNonZero(Container.func_94527_a(slot, this.field_146994_N, GuiContainerAdvanced.allConstants[0] != 0) ? 1 : 0)) {
                            this.handleMouseClick(slot, slot.field_75222_d, button, GuiContainerAdvanced.allConstants[0]);
                            "".length();
                            if ((0x63 ^ 0x67) < "   ".length()) {
                                return;
                            }
                        }
                    }
                }
            }
            else {
                // Without func_146272_n, a single click on the slot with mode allConstants[14]
                // handles the double click.
                this.handleMouseClick(slotAtPosition, slotIndex, button, GuiContainerAdvanced.allConstants[14]);
            }
            // Clearing the flag and zeroing the time stops a third quick click from being read as
            // another double click.
            this.field_146993_M = (GuiContainerAdvanced.allConstants[1] != 0);
            this.field_146997_J = 0L;
            "".length();
            if ((0x1e ^ 0x1a) != (0x73 ^ 0x77)) {
                return;
            }
        }
        else {
            // Releasing a different button than the one that started the spread cancels it without
            // clicking, and makes the next release be ignored as well.
            if (isNonZero(this.field_147007_t ? 1 : 0) && isNotEqual(this.field_146988_G, button)) {
                this.field_147007_t = (GuiContainerAdvanced.allConstants[1] != 0);
                this.field_147008_s.clear();
                this.field_146995_H = (GuiContainerAdvanced.allConstants[0] != 0);
                return;
            }
            if (isNonZero(this.field_146995_H ? 1 : 0)) {
                this.field_146995_H = (GuiContainerAdvanced.allConstants[1] != 0);
                return;
            }
            if (isNotNull(this.clickedSlot) && isNonZero(this.field_146297_k.field_71474_y.field_85185_A ? 1 : 0)) {
                if (!isNonZero(button) || isEqual(button, GuiContainerAdvanced.allConstants[0])) {
                    // If the mouse never left the source slot, draggedStack stays null and nothing
                    // is moved.
                    if (isNull(this.draggedStack) && isNotSame(slotAtPosition, this.clickedSlot)) {
                        this.draggedStack = this.clickedSlot.func_75211_c();
                    }
                    final boolean canAddToSlot = Container.func_94527_a(slotAtPosition, this.draggedStack, GuiContainerAdvanced.allConstants[1] != 0);
                    // A valid drop takes three steps: pick up from the source with the pressed
                    // button, place on the target with button allConstants[1], and, if the cursor
                    // still holds something, put the leftover back on the source and animate it
                    // returning there.
                    if (isNotEqual(slotIndex, GuiContainerAdvanced.allConstants[8]) && isNotNull(this.draggedStack) && isNonZero(canAddToSlot ? 1 : 0)) {
                        this.handleMouseClick(this.clickedSlot, this.clickedSlot.field_75222_d, button, GuiContainerAdvanced.allConstants[1]);
                        this.handleMouseClick(slotAtPosition, slotIndex, GuiContainerAdvanced.allConstants[1], GuiContainerAdvanced.allConstants[1]);
                        if (isNotNull(this.field_146297_k.field_71439_g.field_71071_by.func_70445_o())) {
                            this.handleMouseClick(this.clickedSlot, this.clickedSlot.field_75222_d, button, GuiContainerAdvanced.allConstants[1]);
                            this.field_147011_y = mouseX;
                            this.field_147010_z = mouseY;
                            this.returningStackDestSlot = this.clickedSlot;
                            this.returningStack = this.draggedStack;
                            this.returningStackTime = Minecraft.func_71386_F();
                            "".length();
                            if (3 < 0) {
                                return;
                            }
                        }
                        else {
                            this.returningStack = null;
                            "".length();
                            if (2 >= 3) {
                                return;
                            }
                        }
                    }
                    else if (isNotNull(this.draggedStack)) {
                        this.field_147011_y = mouseX;
                        this.field_147010_z = mouseY;
                        this.returningStackDestSlot = this.clickedSlot;
                        this.returningStack = this.draggedStack;
                        this.returningStackTime = Minecraft.func_71386_F();
                    }
                    this.draggedStack = null;
                    this.clickedSlot = null;
                    "".length();
                    if (2 == 1) {
                        return;
                    }
                }
            }
            else if (isNonZero(this.field_147007_t ? 1 : 0) && isZero(this.field_147008_s.isEmpty() ? 1 : 0)) {
                // A spread is committed as a start click, one click per collected slot, and an end
                // click, all with mode allConstants[15]. The button is encoded by
                // Container.func_94534_d from the phase index and field_146987_F, so the order
                // must stay start, slots, end.
                this.handleMouseClick(null, GuiContainerAdvanced.allConstants[9], Container.func_94534_d(GuiContainerAdvanced.allConstants[1], this.field_146987_F), GuiContainerAdvanced.allConstants[15]);
                final Iterator iterator = this.field_147008_s.iterator();
                while (isNonZero(iterator.hasNext() ? 1 : 0)) {
                    final Slot slot = (Slot) iterator.next();
                    this.handleMouseClick(slot, slot.field_75222_d, Container.func_94534_d(GuiContainerAdvanced.allConstants[0], this.field_146987_F), GuiContainerAdvanced.allConstants[15]);
                    "".length();
                    if (1 <= 0) {
                        return;
                    }
                }
                this.handleMouseClick(null, GuiContainerAdvanced.allConstants[9], Container.func_94534_d(GuiContainerAdvanced.allConstants[16], this.field_146987_F), GuiContainerAdvanced.allConstants[15]);
                "".length();
                if (-" ".length() >= 2) {
                    return;
                }
            }
            else if (isNotNull(this.field_146297_k.field_71439_g.field_71071_by.func_70445_o())) {
                if (isEqual(button, this.field_146297_k.field_71474_y.field_74322_I.func_151463_i() + GuiContainerAdvanced.allConstants[7])) {
                    this.handleMouseClick(slotAtPosition, slotIndex, button, GuiContainerAdvanced.allConstants[10]);
                    "".length();
                    if (-"  ".length() > 0) {
                        return;
                    }
                }
                else {
                    // Same shift and mode choice as on press, used when a release completes a
                    // click made while holding a stack.
                    final int shiftClick = isNotEqual(slotIndex, GuiContainerAdvanced.allConstants[9]) && (!isZero(Keyboard.isKeyDown(GuiContainerAdvanced.allConstants[11]) ? 1 : 0) || isNonZero(Keyboard.isKeyDown(GuiContainerAdvanced.allConstants[12]) ? 1 : 0)) ? GuiContainerAdvanced.allConstants[0] : GuiContainerAdvanced.allConstants[1];
                    if (isNonZero(shiftClick)) {
                        this.field_146994_N = (isNotNull(slotAtPosition) && isNonZero(slotAtPosition.func_75216_d() ? 1 : 0) ? slotAtPosition.func_75211_c() : null);
                    }
                    final int mode = isNonZero(shiftClick) ? GuiContainerAdvanced.allConstants[0] : GuiContainerAdvanced.allConstants[1];
                    this.handleMouseClick(slotAtPosition, slotIndex, button, mode);
                }
            }
        }
        // With an empty cursor the double-click timer restarts, so the next press cannot combine
        // with the last.
        if (isNull(this.field_146297_k.field_71439_g.field_71071_by.func_70445_o())) {
            this.field_146997_J = 0L;
        }
        this.field_147007_t = (GuiContainerAdvanced.allConstants[1] != 0);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // Closes the screen through func_71053_j once the player fails func_70089_S or has
        // field_70128_L set.
        if (!isNonZero(this.field_146297_k.field_71439_g.func_70089_S() ? 1 : 0) || isNonZero(this.field_146297_k.field_71439_g.field_70128_L ? 1 : 0)) {
            this.field_146297_k.field_71439_g.func_71053_j();
        }
    }

    protected void func_146273_a(final int mouseX, final int mouseY, final int button, final long timeSinceClick) {
        final Slot slotAtPosition = this.getSlotAtPosition();
        final ItemStack heldStack = this.field_146297_k.field_71439_g.field_71071_by.func_70445_o();
        // In the field_85185_A mode, moving off the source slot starts carrying it as
        // draggedStack.
        if (isNotNull(this.clickedSlot) && isNonZero(this.field_146297_k.field_71474_y.field_85185_A ? 1 : 0)) {
            if (!isNonZero(button) || isEqual(button, GuiContainerAdvanced.allConstants[0])) {
                if (isNull(this.draggedStack)) {
                    if (isNotSame(slotAtPosition, this.clickedSlot)) {
                        this.draggedStack = this.clickedSlot.func_75211_c().func_77946_l();
                        "".length();
                        if (0 >= 3) {
                            return;
                        }
                    }
                }
                else if (isGreater(this.draggedStack.field_77994_a, GuiContainerAdvanced.allConstants[0]) && isNotNull(slotAtPosition) && isNonZero(Container.func_94527_a(slotAtPosition, this.draggedStack, GuiContainerAdvanced.allConstants[1] != 0) ? 1 : 0)) {
                    final long now = Minecraft.func_71386_F();
                    if (isSame(this.field_146985_D, slotAtPosition)) {
                        // The first transfer needs more than 500 ms over the same slot; then
                        // field_146986_E moves 750 ms ahead, so later ones need 1250 ms. For
                        // example, entering at 1000 gives a transfer after 1500, sets
                        // field_146986_E to 2251, and the next comes after 2751.
                        if (isPositive(compareLongs(now - this.field_146986_E, 500L))) {
                            // Picks up the source, places one item with button allConstants[0],
                            // and puts the rest back, then lowers the carried count to match.
                            this.handleMouseClick(this.clickedSlot, this.clickedSlot.field_75222_d, GuiContainerAdvanced.allConstants[1], GuiContainerAdvanced.allConstants[1]);
                            this.handleMouseClick(slotAtPosition, slotAtPosition.field_75222_d, GuiContainerAdvanced.allConstants[0], GuiContainerAdvanced.allConstants[1]);
                            this.handleMouseClick(this.clickedSlot, this.clickedSlot.field_75222_d, GuiContainerAdvanced.allConstants[1], GuiContainerAdvanced.allConstants[1]);
                            this.field_146986_E = now + 750L;
                            this.draggedStack.field_77994_a -= GuiContainerAdvanced.allConstants[0];
                            "".length();
                            if (1 < 1) {
                                return;
                            }
                        }
                    }
                    else {
                        // Entering a new slot restarts the dwell timer there.
                        this.field_146985_D = slotAtPosition;
                        this.field_146986_E = now;
                    }
                    "".length();
                    if (" ".length() >= "   ".length()) {
                        return;
                    }
                }
            }
        }
        else if (isNonZero(this.field_147007_t ? 1 : 0) && isNotNull(slotAtPosition) && isNotNull(heldStack) && isGreater(heldStack.field_77994_a, this.field_147008_s.size()) && isNonZero(Container.func_94527_a(slotAtPosition, heldStack, GuiContainerAdvanced.allConstants[0] != 0) ? 1 : 0) && isNonZero(slotAtPosition.func_75214_a(heldStack) ? 1 : 0) && isNonZero(this.inventorySlots.func_94531_b(slotAtPosition) ? 1 : 0)) {
            this.field_147008_s.add(slotAtPosition);
            "".length();
            // Recomputes the preview count after each added slot.
            this.func_146980_g();
        }
    }

    public SlotWrapper getSlotWrapper(final Slot slot) {
        SlotWrapper slotWrapper;
        if (isNonZero(this.slotWrappers.containsKey(slot) ? 1 : 0)) {
            slotWrapper = (SlotWrapper) this.slotWrappers.get(slot);
            "".length();
            if (-" ".length() >= 0) {
                return null;
            }
        }
        else {
            // Slots without a registered wrapper get a new 16-unit wrapper at the slot's own
            // coordinates on every call; it is not stored in the map.
            slotWrapper = new SlotWrapper(slot.field_75223_e, slot.field_75221_f, 16.0f, GuiContainerAdvanced.allConstants[0] != 0);
        }
        return slotWrapper;
    }

    private void drawItemStack(final ItemStack itemStack, final int x, final int y, final String countText) {
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0f, 0.0f, 32.0f);
        // Raises depth to 200 for the item and its overlay, then sets both back to 0 afterwards
        // rather than to whatever they were before.
        this.field_73735_i = 200.0f;
        GuiScreen.field_146296_j.field_77023_b = 200.0f;
        FontRenderer fontRenderer = null;
        if (isNotNull(itemStack)) {
            // Prefers the item's own font renderer and falls back to the screen's field_146289_q
            // when the item has none.
            fontRenderer = itemStack.func_77973_b().getFontRenderer(itemStack);
        }
        if (isNull(fontRenderer)) {
            fontRenderer = this.field_146289_q;
        }
        GuiScreen.field_146296_j.func_82406_b(fontRenderer, this.field_146297_k.func_110434_K(), itemStack, x, y);
        int yOffset;
        // The count overlay is shifted up by allConstants[6] while a carried stack exists, and
        // drawn unshifted otherwise.
        if (isNull(this.draggedStack)) {
            yOffset = GuiContainerAdvanced.allConstants[1];
            "".length();
            if (2 <= 0) {
                return;
            }
        }
        else {
            yOffset = GuiContainerAdvanced.allConstants[6];
        }
        GuiScreen.field_146296_j.func_94148_a(fontRenderer, this.field_146297_k.func_110434_K(), itemStack, x, y - yOffset, countText);
        this.field_73735_i = 0.0f;
        GuiScreen.field_146296_j.field_77023_b = 0.0f;
        GL11.glPopMatrix();
    }

    @Override
    public void drawGuiItem(final ItemStack itemStack, final float x, final float y, final float size) {
        RenderUtils.drawGuiItem(itemStack, x, y, size);
    }

    @Override
    public boolean func_73868_f() {
        return GuiContainerAdvanced.allConstants[1] != 0;
    }

    /**
     * Returns the first slot in list order under the mouse, or null; when wrappers overlap,
     * earlier slots win here.
     */
    private Slot getSlotAtPosition() {
        int i = GuiContainerAdvanced.allConstants[1];
        while (isLess(i, this.inventorySlots.field_75151_b.size())) {
            final Slot slot = (Slot) this.inventorySlots.field_75151_b.get(i);
            if (isNonZero(this.isMouseOverSlot(slot) ? 1 : 0)) {
                return slot;
            }
            ++i;
            "".length();
            if (((41 + 87 - 16 + 40 ^ 58 + 86 - 9 + 33) & (0xd1 ^ 0xa2 ^ (0xc1 ^ 0x82) ^ -" ".length()))
                    >= "  ".length()) {
                return null;
            }
        }
        return null;
    }

    @Override
    protected void func_73869_a(final char typedChar, final int keyCode) {
        super.func_73869_a(typedChar, keyCode);
        // The field_151445_Q key closes an open modal pane first; only with no pane does it close
        // the whole screen.
        if (isEqual(keyCode, this.field_146297_k.field_71474_y.field_151445_Q.func_151463_i())) {
            if (isNotNull(this.getCurrentModalPane())) {
                this.getCurrentModalPane().close();
                "".length();
                if (((0x84 ^ 0xb1) & ~(0x34 ^ 1)) != 0) {
                    return;
                }
            }
            else {
                this.field_146297_k.field_71439_g.func_71053_j();
            }
        }
        // Hotbar keys are tried on every key press; the result is ignored, so the key handling
        // below still runs.
        this.checkHotbarKeys(keyCode);
        "".length();
        if (isNotNull(this.theSlot) && isNonZero(this.theSlot.func_75216_d() ? 1 : 0)) {
            // With a filled slot hovered, the field_74322_I key clicks it with mode
            // allConstants[10]; the field_74316_C key uses mode allConstants[13], with the button
            // chosen by func_146271_m.
            if (isEqual(keyCode, this.field_146297_k.field_71474_y.field_74322_I.func_151463_i())) {
                this.handleMouseClick(this.theSlot, this.theSlot.field_75222_d, GuiContainerAdvanced.allConstants[1], GuiContainerAdvanced.allConstants[10]);
                "".length();
                if (((0x14 ^ 0xa) & ~(0xdd ^ 0xc3)) != 0) {
                    return;
                }
            }
            else if (isEqual(keyCode, this.field_146297_k.field_71474_y.field_74316_C.func_151463_i())) {
                this.handleMouseClick(this.theSlot, this.theSlot.field_75222_d, isNonZero(func_146271_m() ? 1 : 0) ? GuiContainerAdvanced.allConstants[0] : GuiContainerAdvanced.allConstants[1], GuiContainerAdvanced.allConstants[13]);
            }
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Hides the crosshair and points the player's field_71070_bA at this container, so both
        // refer to the same container while the screen is open.
        super.setHideCrosshair(GuiContainerAdvanced.allConstants[0] != 0);
        this.field_146297_k.field_71439_g.field_71070_bA = this.inventorySlots;
    }

    public void func_146980_g() {
        final ItemStack heldStack = super.field_146297_k.field_71439_g.field_71071_by.func_70445_o();
        if (isNotNull(heldStack) && isNonZero(this.field_147007_t ? 1 : 0)) {
            // Starts from the full held count and subtracts what each collected slot would gain.
            // For example, if func_94525_a gives a copy of 5 for a slot already holding 2, the
            // remaining count drops by 3.
            this.field_146996_I = heldStack.field_77994_a;
            final Iterator iterator = this.field_147008_s.iterator();
            while (isNonZero(iterator.hasNext() ? 1 : 0)) {
                final Slot slot = (Slot) iterator.next();
                final ItemStack copy = heldStack.func_77946_l();
                final int slotCount = isNull(slot.func_75211_c()) ? GuiContainerAdvanced.allConstants[1] : slot.func_75211_c().field_77994_a;
                Container.func_94525_a(this.field_147008_s, this.field_146987_F, copy, slotCount);
                // Each per-slot amount is capped first by the stack's func_77976_d and then by the
                // slot's func_75219_a before being subtracted.
                if (isGreater(copy.field_77994_a, copy.func_77976_d())) {
                    copy.field_77994_a = copy.func_77976_d();
                }
                if (isGreater(copy.field_77994_a, slot.func_75219_a())) {
                    copy.field_77994_a = slot.func_75219_a();
                }
                this.field_146996_I -= copy.field_77994_a - slotCount;
                "".length();
                if (-"  ".length() > 0) {
                    return;
                }
            }
        }
    }

    /**
     * Hover is tested against the wrapper's square of getSize on both axes, not against the
     * vanilla 16-pixel slot.
     */
    public boolean isMouseOverSlot(final Slot slot) {
        final SlotWrapper slotWrapper = this.getSlotWrapper(slot);
        return this.isHover(slotWrapper.getX(), slotWrapper.getY(), slotWrapper.getSize(), slotWrapper.getSize(), GuiContainerAdvanced.allConstants[1]);
    }

    /**
     * Default background draws only the slot backgrounds; subclasses override it to draw more.
     */
    protected void drawGuiContainerBackgroundLayer(final float partialTicks, final int mouseX, final int mouseY) {
        this.drawSlotsBackground();
    }
}
