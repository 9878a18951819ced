/*
 * Defines a configurable item that adds itself to an item registry as soon as it is constructed,
 * and keeps its own lore, tint colour, rarity, glint flag and texture path. Setters return the
 * item so calls can be chained. The registry later calls initCommon, which registers the item with
 * GameRegistry under its name, and then initClient. Texture paths passing through func_111206_d
 * are rewritten with strings that the static block fills in, and class loading runs that block
 * before any instance exists.
 */
package ru.quateria.advancedlib.registry;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class AdvancedItem extends Item implements IAdvancedItem {

    /**
     * Each constructor reads this, so setCommonCreativeTab only affects items built after the
     * call. The static block sets the starting tab.
     */
    private static CreativeTabs commonCreativeTab;

    /**
     * Derived in func_111206_d from each path it receives. It stays null if the first path
     * contains constants[3] but does not split into exactly two parts.
     */
    public String texture;
    private List<String> lore = new ArrayList<>();
    private Color color;
    private final String name;
    private EnumRarity rarity = EnumRarity.common;
    private boolean hasEffect;
    private final IItemRegistry registry;

    /**
     * func_111206_d runs with the registry prefix plus the name before the name field is assigned.
     * The item is then handed to registry.addItem before any subclass constructor body runs, so
     * the registry can hold an instance whose subclass fields are not yet set.
     */
    public AdvancedItem(String name, IItemRegistry registry) {
        func_77655_b(name);
        func_77637_a(commonCreativeTab);
        func_111206_d(registry.getResourcePrefix() + name);
        this.name = name;
        this.color = Color.WHITE;
        this.registry = registry;
        registry.addItem(this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public String getTexture() {
        return texture;
    }

    @Override
    public boolean hasCustomEntity(ItemStack stack) {
        return true;
    }

    /**
     * Replaces every occurrence of constants[1] with constants[2], then passes the result through
     * addLore so that it is also split into lines.
     */
    public AdvancedItem addFigmaLore(String line) {
        addLore(line.replace(constants[1],constants[2]));
        return this;
    }

    /**
     * Stores the given list itself, so later addLore calls append into the caller's list.
     */
    public AdvancedItem setLore(List<String> lore) {
        this.lore = lore;
        return this;
    }

    /**
     * Splits on the regular expression in constants[0] and appends each part as its own tooltip
     * line. String.split drops trailing empty parts.
     */
    public AdvancedItem addLore(String line) {
        this.lore.addAll(Arrays.asList(line.split(constants[0])));
        return this;
    }

    public static void setCommonCreativeTab(CreativeTabs tab) {
        commonCreativeTab = tab;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void initClient() {

    }

    @SideOnly(Side.CLIENT)
    public boolean func_77636_d(ItemStack p_77636_1_) {
        // False until setEffect is called.
        return hasEffect;
    }

    @Override
    public IAdvancedItem setEffect(boolean effect) {
        hasEffect = effect;
        return this;
    }

    @Override
    public IAdvancedItem setColor(Color color) {
        this.color = color;
        return this;
    }

    @Override
    public Color getColor() {
        return color;
    }

    @Override
    public AdvancedItem setLocalizedName(String localizedName) {
        // The name is registered with LanguageRegistry at call time rather than stored on the
        // item.
        LanguageRegistry.addName(this, localizedName);
        return this;
    }

    public EnumRarity func_77613_e(ItemStack p_77613_1_) {
        return rarity;
    }

    public AdvancedItem setRarity(EnumRarity rarity) {
        this.rarity = rarity;
        return this;
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean bool) {
        // Appends every stored lore line in insertion order.
        list.addAll(lore);
    }

    @Override
    public void initCommon() {
        // Registers under the raw constructor name, not the prefixed path.
        GameRegistry.registerItem(this, getName());
    }

    @Override
    public IItemRegistry getItemRegistry() {
        return registry;
    }

    @Override
    public IRegistry getRegistry() {
        // Same object as getItemRegistry, typed as the broader interface.
        return registry;
    }

    @Override
    public Item func_111206_d(String path) {
        // Calls the superclass first, then derives texture from the path. A path containing
        // constants[3] is split on constants[4]. Only when that gives exactly two parts is texture
        // rebuilt as part0 + constants[5] + part1 + constants[6]; otherwise texture keeps its
        // previous value. A path without constants[3] is used unchanged.
        super.func_111206_d(path);
        if(path.contains(constants[3])) {
            String[] split = path.split(constants[4]);
            if (split.length == 2) {
                texture = split[0] + constants[5] + split[1] + constants[6];
            }
        } else {
            texture = path;
        }
        return this;
    }

    @Override
    public Item getItem() {
        return this;
    }

    public static AdvancedItem of(String name, IItemRegistry registry) {
        return new AdvancedItem(name, registry);
    }

    @Override
    public String getName() {
        return name;
    }
    @Override
    public IAdvancedItem setTextureFolder(String textureFolder) {
        // Builds prefix + folder + constants[7] + name and sends it through func_111206_d, so
        // texture is recomputed too.
        func_111206_d(registry.getResourcePrefix() + textureFolder + constants[7] + name);
        return this;
    }



    // Encrypted string constants, decoded at class load

    private static String[] constants;
    private static int[] ints;
    private static void initIntConstants() {
        // ints[8] (8) serves both as the DES key length and as the size of constants.
        ints = new int[9];
        ints[0] = 0;
        ints[1] = 1;
        ints[2] = 2;
        ints[3] = 3;
        ints[4] = 4;
        ints[5] = 5;
        ints[6] = 6;
        ints[7] = 7;
        ints[8] = 8;
    }

    /**
     * Hashes the key with MessageDigest, keeps the first 8 bytes as a DES key, and decrypts the
     * Base64-decoded input in mode ints[2] (2, Cipher.DECRYPT_MODE). Any exception is printed and
     * null is returned, and that null then lands in constants.
     */
    private static String decryptDes(String in, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            keyBytes = Arrays.copyOf(keyBytes, ints[8]);
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[2], skeySpec);
            byte[] decodedInBytes = Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decodedInBytes);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input, then XORs each character with the key character at the same
     * position modulo the key length. With a two-character key, positions 0, 1 and 2 use key
     * characters 0, 1 and 0.
     */
    private static String xorDecode(String in, String key) {
        in = new String(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] chars = key.toCharArray();
        int m = ints[0];
        for (char a : in.toCharArray()) {
            output.append((char) (a ^ chars[m % chars.length]));
            m++;
        }
        return String.valueOf(output);
    }

    /**
     * Same steps as decryptDes, except that the whole digest is used as the key without
     * truncation.
     */
    private static String decryptString(String strToDecrypt, String secret) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(secret.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(key, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], secretKey);
            byte[] decodedInBytes = Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decodedInBytes);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStringConstants() {
        // Each slot has one fixed use: 0 for lore splitting, 1 and 2 for addFigmaLore, 3 to 6 for
        // func_111206_d, and 7 for setTextureFolder.
        constants = new String[ints[8]];
        constants[0] = decryptString("", "");
        constants[1] = decryptString("", "");
        constants[2] = decryptDes("", "");
        constants[3] = decryptDes("", "");
        constants[4] = decryptString("", "");
        constants[5] = decryptString("", "");
        constants[6] = decryptDes("", "");
        constants[7] = xorDecode("", "");
    }

    static {
        // The integers must exist before the strings because the decoders index ints. The tab
        // default is set last.
        initIntConstants();
        initStringConstants();
        commonCreativeTab = CreativeTabs.field_78030_b;
    }
}
