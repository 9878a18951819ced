/*
 * Abstract sword variant of the animated item: it extends ItemSword, passes its material to the
 * superclass and registers each instance in the shared ITEMSSword list. Construction builds model,
 * animation, texture and settings locations from the mod id, a string-table entry and the item
 * name, and setFromDir can later move all four to one directory. The static block fills an index
 * table from constant expressions, then decodes a string table from Base64 through XOR, DES or
 * another cipher; constructors and the controller read that table. When an animation name is
 * given, one controller keeps that animation looping.
 */
package ru.quateria.advancedlib.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.quateria.advancedlib.api.models.GeoLocation;
import ru.quateria.advancedlib.api.models.IGeoLocation;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public abstract class AnimatedItemSword extends ItemSword implements IAnimatable {

    /**
     * Filled once in initStrings; an entry is null if its decoder threw.
     */
    private static String[] stringTable;
    /**
     * Index table; all stringTable accesses and the decoders' mode, start position and key length
     * go through it.
     */
    private static int[] constantTable;
    /**
     * When null, no animation controller is registered.
     */
    private final String animationName;
    private final AnimationFactory factory = new AnimationFactory(this);
    /**
     * Every constructed sword, in construction order; created in the static block before any
     * constructor can add to it.
     */
    public static List<AnimatedItemSword> ITEMSSword;
    /**
     * Also kept here so getToolMaterial can return it; null when built with the three-argument
     * constructor.
     */
    private final ToolMaterial material;

    /**
     * Public and mutable; setFromDir changes all four locations in place.
     */
    public IGeoLocation model;
    public IGeoLocation animation;
    public IGeoLocation texture;
    public IGeoLocation settings;

    private final String itemName;
    private final String modId;

    public void setFromDir() {
        // Uses the item name as the directory argument.
        this.setFromDir(itemName);
    }

    public AnimatedItemSword(String itemName, String modId, String animationName, Item.ToolMaterial material) {
        super(material);
        this.itemName = itemName;
        this.animationName = animationName;
        this.modId = modId;
        this.material = material;
        // Path segments come from string entries 0 to 3, one per location type, combined with the
        // mod id and the item name.
        model = new GeoLocation(GeoLocation.TypeGeoLocation.MODEL).set(modId, stringTable[constantTable[0]], itemName);
        animation = new GeoLocation(GeoLocation.TypeGeoLocation.ANIMATION).set(modId, stringTable[constantTable[1]], itemName);
        texture = new GeoLocation(GeoLocation.TypeGeoLocation.TEXTURE).set(modId, stringTable[constantTable[2]], itemName);
        settings = new GeoLocation(GeoLocation.TypeGeoLocation.SETTINGS).set(modId, stringTable[constantTable[3]], itemName);
        // Registration happens only after all four locations are assigned.
        ITEMSSword.add(this);
    }

    public AnimatedItemSword(String itemName, String modId, String animationName) {
        this(itemName, modId, animationName, null);
    }

    @Override
    public void registerControllers(AnimationData data) {
        if (animationName != null) {
            // The controller is named by string entry 8 and uses a 0-tick transition; predicate
            // decides what plays.
            data.addAnimationController(new AnimationController(this, stringTable[constantTable[8]], 0, this::predicate));
        }
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    private static void initConstants() {
        // Entries 1 to 3 are literals; the others are computed once at class load from constant
        // XOR and arithmetic expressions. Entry 9 sizes stringTable, so entries 0 to 8 must each
        // fall below it.
        constantTable = new int[10];
        constantTable[0] = (218 ^ 146 ^ (235 ^ 191) & ~(123 ^ 47)) & (157 ^ 143 ^ (64 ^ 12) ^ -1);
        constantTable[1] = 1;
        constantTable[2] = 2;
        constantTable[3] = 3;
        constantTable[4] = 35 + 75 - 42 + 71 ^ 37 + 63 - 87 + 130;
        constantTable[5] = 66 + 156 - 41 + 11 ^ 71 + 33 - -23 + 70;
        constantTable[6] = 19 ^ 21;
        constantTable[7] = 147 ^ 148;
        constantTable[8] = 34 ^ 102 ^ (108 ^ 32);
        constantTable[9] = 226 ^ 149 ^ (186 ^ 196);
    }

    private static void initStrings() {
        // Each slot index comes from constantTable. Entries 0 to 3 give location path segments, 4
        // to 7 the names for setFromDir, and 8 the controller name.
        stringTable = new String[constantTable[9]];
        stringTable[constantTable[0]] = desDecrypt("", "");
        stringTable[constantTable[1]] = desDecrypt("", "");
        stringTable[constantTable[2]] = cipherDecrypt("", "");
        stringTable[constantTable[3]] = cipherDecrypt("", "");
        stringTable[constantTable[4]] = desDecrypt("", "");
        stringTable[constantTable[5]] = xorDecode("", "");
        stringTable[constantTable[6]] = xorDecode("", "");
        stringTable[constantTable[7]] = cipherDecrypt("", "");
        stringTable[constantTable[8]] = cipherDecrypt("", "");
    }

    protected <E extends ItemSword & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // A stopped controller is marked for reload, so its animation is reloaded instead of
        // staying idle.
        if (event.getController().getAnimationState() == AnimationState.Stopped) {
            event.getController().markNeedsReload();
        }
        // Entry 1 is the literal 1, so the loop flag is true; CONTINUE keeps the controller
        // running.
        event.getController().setAnimation(new AnimationBuilder().addAnimation(animationName, constantTable[1] != 0));
        return PlayState.CONTINUE;
    }

    public ResourceLocation getTextureLocation(ItemStack stack) {
        // Resolved at call time, so a later setFromDir changes the result; the stack is not used.
        return texture.get();
    }

    public Item.ToolMaterial getToolMaterial() {
        return material;
    }

    /**
     * Empty, so no icon is registered.
     */
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
    }

    static {
        // initConstants must run first, because initStrings and every decoder index through
        // constantTable.
        initConstants();
        initStrings();
        ITEMSSword = new ArrayList<AnimatedItemSword>();
    }

    public void setFromDir(String dir) {
        // Updates the existing location objects in place, with names taken from string entries 4
        // to 7.
        model.setDir(dir).setName(stringTable[constantTable[4]]);
        animation.setDir(dir).setName(stringTable[constantTable[5]]);
        texture.setDir(dir).setName(stringTable[constantTable[6]]);
        settings.setDir(dir).setName(stringTable[constantTable[7]]);
    }


    public String getItemName() {
        return itemName;
    }

    public void renderInFrame(ItemStack itemStack) {
        // Moves half a unit down and rotates 90 degrees about Y; these add onto the current GL
        // matrix.
        GL11.glTranslated(0, -0.5, 0);
        GL11.glRotatef(90, 0, 1, 0);
    }

    public void renderFirstPerson(ItemStack itemStack) {
        // Opposite of renderInFrame: half a unit up and -90 degrees about Y.
        GL11.glTranslatef(0, 0.5f, 0);
        GL11.glRotatef(-90, 0, 1, 0);
    }

    /**
     * This view gets no adjustment.
     */
    public void renderThirdPerson(ItemStack itemStack) {
    }

    public void renderEntity(ItemStack itemStack) {
        // Offsets half a unit on X and Z only.
        GL11.glTranslatef(0.5f, 0, 0.5f);
    }

    /**
     * This view gets no adjustment.
     */
    public void renderInventory(ItemStack itemStack) {

    }

    private static String xorDecode(String code, String key) {

        // The input is Base64 text decoded to UTF-8 before the XOR pass.
        code = new String(Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder output = new StringBuilder();
        char[] chars = key.toCharArray();
        int pos = constantTable[0];
        for (char ch : code.toCharArray()) {
            // The key cycles: the char at position pos uses key char pos modulo key length, so
            // with a 4-char key, position 5 reuses key char 1. pos starts at entry 0.
            output.append((char) (ch ^ chars[pos % chars.length]));
            pos++;
        }
        return String.valueOf(output);
    }

    private static String desDecrypt(String code, String key) {
        try {
            // The digest is truncated or zero-padded by Arrays.copyOf to entry 8 bytes before
            // becoming the DES key.
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").
                    digest(key.getBytes(StandardCharsets.UTF_8)), constantTable[8]), "DES");
            Cipher c = Cipher.getInstance("DES");
            // Entry 2 is the literal 2, the value of Cipher.DECRYPT_MODE.
            c.init(constantTable[2], spec);
            return new String(c.doFinal(Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failure is only printed; the caller gets null and stores it in the string table.
            e.printStackTrace();
        }
        return null;
    }

    private static String cipherDecrypt(String code, String key) {
        try {
            // Unlike desDecrypt, the full digest is the key, with no length change.
            SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher c = Cipher.getInstance("");
            c.init(Cipher.DECRYPT_MODE, spec);
            return new String(c.doFinal(Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any exception is printed and null is returned in place of the string.
            e.printStackTrace();
        }
        return null;
    }
}
