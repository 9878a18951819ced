/*
 * Extends the configurable item with a 3D model, a scale and an item renderer. On the client the
 * model is loaded and compiled into an OpenGL display list. The registry's client pass calls
 * initClient, which builds that list and registers the current renderer with Forge. For the
 * default BaseItemRenderer, initClient also links the renderer back to this item. Model name and
 * renderer should therefore be set before initClient, because later changes neither rebuild the
 * list nor re-register.
 */
package ru.quateria.advancedlib.registry;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import ru.quateria.advancedlib.render.BaseItemRenderer;

public class AdvancedModelItem extends AdvancedItem implements IAdvancedModelItem {

    private String modelName;
    private IModelCustom model;
    private int displayListId;
    private float scale;
    private IItemRenderer itemRenderer;

    /**
     * The model name starts equal to the item name. The default renderer and scale 1.0 are set
     * only after the superclass constructor has already added this item to the registry.
     */
    public AdvancedModelItem(String name, IItemRegistry registry) {
        super(name, registry);
        setModelName(name);
        itemRenderer = new BaseItemRenderer();
        scale = 1.0f;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void initClient() {
        renderModel();
        // Registers the renderer held at this moment; a setItemRenderer call made afterwards is
        // not passed to Forge.
        MinecraftForgeClient.registerItemRenderer(this, getItemRenderer());
        if (itemRenderer instanceof BaseItemRenderer) {
            ((BaseItemRenderer) itemRenderer).setModelItem(this);
        }
    }

    @Override
    public IItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    @Override
    public AdvancedModelItem setItemRenderer(IItemRenderer renderer) {
        itemRenderer = renderer;
        return this;
    }

    @Override
    public AdvancedModelItem setModelName(String newModelName) {
        modelName = newModelName;
        return this;
    }

    @Override
    public IAdvancedItem getAdvancedItem() {
        return this;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void renderModel() {
        // Loads the model from the mod's domain at modelNames[0] + modelName + modelNames[1],
        // allocates one display list (ints[1] = 1) and records model.renderAll() into it. Each
        // call allocates a new list id.
        model = AdvancedModelLoader.loadModel(new ResourceLocation(getItemRegistry().getModId(), modelNames[0] + getModelName() + modelNames[1]));
        displayListId = GLAllocation.func_74526_a(ints[1]);
        GL11.glNewList(displayListId, ints[2]);
        model.renderAll();
        GL11.glEndList();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int getRenderedModel() {
        // Returns 0 until renderModel has run, since nothing else assigns the field.
        return displayListId;
    }

    @Override
    public String getModelName() {
        return modelName;
    }

    @Override
    public IAdvancedModelItem setModelFolder(String path) {
        // Unlike setTextureFolder, this joins with modelNames[2] and uses the model name. The icon
        // path therefore follows any earlier setModelName call.
        func_111206_d(getAdvancedItem().getItemRegistry().getResourcePrefix() + path + modelNames[2] + modelName);
        return this;
    }

    public static AdvancedModelItem of(String name, IItemRegistry registry) {
        return new AdvancedModelItem(name, registry);
    }


    @Override
    public float getModelScale() {
        return scale;
    }

    @Override
    public IAdvancedModelItem setModelScale(float newScale) {
        scale = newScale;
        return this;
    }

    // Encrypted string constants, decoded at class load

    private static int[] ints;
    private static void initIntConstants() {
        // ints[3] (2) is the cipher mode passed to decryptString, and ints[4] (3) is the size of
        // modelNames.
        ints = new int[5];
        ints[0] = 0;
        ints[1] = 1;
        // GL_COMPILE
        ints[2] = 0x1300;
        ints[3] = 2;
        ints[4] = 3;
    }

    /**
     * Hashes the secret, decrypts the Base64-decoded input using the digest as key and returns
     * UTF-8 text. On an exception it prints it and returns null.
     */
    private static String decryptString(String strToDecrypt, String secret) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(secret.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(key, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[3], secretKey);
            byte[] decodedInBytes = Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(decodedInBytes);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes, then XORs character i with key character i modulo the key length.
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

    private static String[] modelNames;
    private static void initStringConstants() {
        // Slots 0 and 1 wrap the model name in renderModel; slot 2 joins folder and model name in
        // setModelFolder.
        modelNames = new String[ints[4]];
        modelNames[0] = decryptString("", "");
        modelNames[1] = decryptString("", "");
        modelNames[2] = xorDecode("", "");
    }

    static {
        initIntConstants();
        initStringConstants();
    }
}
