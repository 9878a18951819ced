/*
 * Abstract base for machine blocks that each carry a GUI id: subclasses supply the tile entity
 * lookup, the Container and the client-only GuiContainer for a position and player, and getGuiId
 * exposes the id. Static setup runs in a fixed order: first the numeric fields, then the message
 * strings indexed by them, then the last-seen GUI id. Each constructor checks its id against that
 * shared last-seen value before storing it.
 */
package ru.quateria.advancedlib.api.multiblocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class BlockMachineBase extends BlockContainer {

    /**
     * Shared by every subclass. It holds the guiId of the most recently constructed block and
     * starts at the value of zero.
     */
    private static int LAST_GUI_ID;
    private static int zero;
    private static String[] strings;
    private static int one;
    private static int two;
    private static int three;
    protected final int guiId;

    static {
        // Must run before initStrings, which uses zero, one, two and three as the array size and
        // indices. Until this call they are all still 0.
        BlockMachineBase.initConstants();
        BlockMachineBase.initStrings();
        LAST_GUI_ID = zero;
    }

    /**
     * Only the immediately preceding id is compared. With ids 5, 7, 5 the third passes because it
     * is checked only against 7, while 5, 5 throws on the second. A first block whose id equals
     * the field zero also throws.
     */
    public BlockMachineBase(Material material, int guiId) {
        super(material);
        this.guiId = guiId;
        // Rejects a GUI id equal to the one registered just before
        if (BlockMachineBase.LAST_GUI_ID == guiId) {
            throw new RuntimeException(strings[zero] + guiId + strings[one] + this.getClass().getSimpleName() + strings[two]);
        } else {
            BlockMachineBase.LAST_GUI_ID = guiId;
        }
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return null;
    }

    public abstract TileEntity getTileEntityMachineAt(World world, int x, int y, int z);

    public abstract Container createContainer(World world, int x, int y, int z, EntityPlayer player);

    @SideOnly(Side.CLIENT)
    public abstract GuiContainer createGuiContainer(World world, int x, int y, int z, EntityPlayer player);

    public int getGuiId() {
        return guiId;
    }

    private static void initConstants() {
        zero = (' ' ^ 'Z' ^ (134 ^ 153)) & (171 ^ 217 ^ (186 ^ 173) ^ -1);
        one = 1;
        two = 2;
        three = 3;
    }

    private static void initStrings() {
        // Sized for the three message pieces that the constructor's exception joins around the id
        // and class name.
        strings = new String[three];
        strings[zero] = decodeXor("", "");
        strings[one] = decryptAes("", "");
        strings[two] = decodeXor("", "");
    }

    // Decrypts a Base64 cipher text with a key derived from the digest of the given key string
    private static String decryptAes(String cipherText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // The mode value two matches Cipher.DECRYPT_MODE, so the cipher is set up to decrypt.
            cipher.init(BlockMachineBase.two, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes Base64, then XORs each char with the repeating key
    private static String decodeXor(String base64, String key) {
        // The decoded bytes are turned into UTF-8 text first, so the XOR below works on chars, not
        // raw bytes.
        base64 = new String(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder resultString = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyOffset = BlockMachineBase.zero;

        for (char currentChar : base64.toCharArray()) {
            // The key index grows by one per char and wraps with modulo. Consecutive chars
            // therefore cycle through the key, returning to its start after its last char.
            resultString.append((char) (currentChar ^ keyChars[keyOffset % keyChars.length]));
            keyOffset++;
        }

        return String.valueOf(resultString);
    }

}
