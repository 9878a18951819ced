/*
 * Scans a package with ClassGraph for classes carrying registration annotations, builds them by
 * reflection and hands them to Forge's GameRegistry, MineTweaker and the client render registries.
 * Every register method reads the same eagerly built scanResult, loads the annotated classes and,
 * where the annotation's needRegister allows, creates an instance and stores it through
 * addInstance before registering it. registerAll runs the common registrations in a fixed order,
 * while registerRenders runs the two render bindings and must be called on its own. The static
 * initializer fills the constants and strings tables, and getInstance, addInstance and
 * registerGeckoItemRender read entries from strings.
 */
package ru.quateria.advancedlib.reflection.processor;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import minetweaker.MineTweakerAPI;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.MinecraftForgeClient;

import ru.quateria.advancedlib.reflection.annotation.RegisterBlock;
import ru.quateria.advancedlib.reflection.annotation.RegisterBlockItem;
import ru.quateria.advancedlib.reflection.annotation.RegisterGeckoItemRender;
import ru.quateria.advancedlib.reflection.annotation.RegisterGeckoTileRender;
import ru.quateria.advancedlib.reflection.annotation.RegisterGeoItemBlock;
import ru.quateria.advancedlib.reflection.annotation.RegisterInstance;
import ru.quateria.advancedlib.reflection.annotation.RegisterItem;
import ru.quateria.advancedlib.reflection.annotation.RegisterTile;
import ru.quateria.advancedlib.reflection.annotation.RegisterZenScript;

public class RegisterProcessor {
    /**
     * Built once per object in the constructor and shared by every register method, so each method
     * queries the same scan instead of rescanning.
     */
    private final ScanResult scanResult;

    private static RegisterProcessor instance;

    /**
     * The first call scans the package named by strings[0]; every later call returns that same
     * object.
     */
    public static RegisterProcessor getInstance() {
        if (isNull(instance)) {
            instance = new RegisterProcessor(strings[0]);
        }
        return instance;
    }

    /**
     * The scan runs right here, so constructing the object costs a full classpath scan;
     * acceptPackages keeps the named package and its subpackages.
     */
    public RegisterProcessor(String packageName) {
        scanResult = new ClassGraph().enableAllInfo().acceptPackages(packageName).scan();
    }

    public RegisterProcessor(Class<?> clazz) {
        // Same as the String constructor, but the package is taken from the given class.
        scanResult = new ClassGraph().enableAllInfo().acceptPackages(clazz.getPackage().getName()).scan();
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    /**
     * Render registration is not included here; client code has to call registerRenders
     * separately.
     */
    public void registerAll() {
        registerBlock();
        registerBlockItem();
        registerTile();
        registerItems();
        registerGeoItemBlock();
        registerZenScript();
    }

    /**
     * Unlike the other methods there is no needRegister check, so every annotated class goes to
     * MineTweaker.
     */
    public void registerZenScript() {
        List<Class<?>> registerZenScript = scanResult.
                getClassesWithAnnotation(RegisterZenScript.class.getName()).
                loadClasses();

        for (Class<?> registerClass : registerZenScript) {
            MineTweakerAPI.registerClass(registerClass);
        }
    }

    public void registerBlock() {
        try {
            List<Class<?>> registerBlocks = scanResult.
                    getClassesWithAnnotation(RegisterBlock.class.getName()).
                    loadClasses();

            for (Class<?> registerBlockClass : registerBlocks) {
                RegisterBlock registerBlock = registerBlockClass.getAnnotation(RegisterBlock.class);
                // A class with needRegister false is skipped entirely: no instance is made and its
                // static field stays untouched.
                if (isTrue(registerBlock.needRegister())) {
                    // The class must declare a constructor taking one String, and the annotation's
                    // name goes both to that constructor and to the registry, so name "ore" gives
                    // new X("ore") registered as "ore".
                    Constructor<?> constructor = registerBlockClass.getDeclaredConstructor(String.class);
                    Object instance = constructor.newInstance(registerBlock.name());
                    // The static field is filled before registration, so it is already set even if
                    // GameRegistry then throws.
                    addInstance(registerBlockClass, instance);
                    GameRegistry.registerBlock((Block) instance, registerBlock.name());
                }
            }
        } catch (Throwable t) {
            // The throwable escapes unwrapped, for example a NoSuchMethodException; the first
            // failing class stops the loop and later classes are not registered.
            throw sneakyThrow(t);
        }
    }

    public void registerItems() {
        try {
            List<Class<?>> registerItems = scanResult.
                    getClassesWithAnnotation(RegisterItem.class.getName()).
                    loadClasses();

            for (Class<?> registerItemClass : registerItems) {
                RegisterItem registerItem = registerItemClass.getAnnotation(RegisterItem.class);
                if (isTrue(registerItem.needRegister())) {
                    Constructor<?> constructor = registerItemClass.getDeclaredConstructor(String.class);
                    // The cast happens before addInstance, so an annotated class that is not an
                    // Item fails with ClassCastException and nothing is stored.
                    Item instance = (Item) constructor.newInstance(registerItem.name());
                    addInstance(registerItemClass, instance);
                    GameRegistry.registerItem(instance, registerItem.name());
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void registerGeoItemBlock() {
        try {
            List<Class<?>> registerGeoItemBlocks = scanResult.
                    getClassesWithAnnotation(RegisterGeoItemBlock.class.getName()).
                    loadClasses();

            for (Class<?> registerGeoItemBlockClass : registerGeoItemBlocks) {
                RegisterGeoItemBlock registerGeoItemBlock = registerGeoItemBlockClass.getAnnotation(RegisterGeoItemBlock.class);
                if (isTrue(registerGeoItemBlock.needRegister())) {
                    Constructor<?> constructor = registerGeoItemBlockClass.getDeclaredConstructor(String.class);
                    Object instance = constructor.newInstance(registerGeoItemBlock.name());
                    addInstance(registerGeoItemBlockClass, instance);
                    // The annotation's clazz() supplies the item-block class GameRegistry pairs
                    // with this block.
                    GameRegistry.registerBlock((Block) instance, registerGeoItemBlock.clazz(), registerGeoItemBlock.name());
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void registerBlockItem() {
        try {
            List<Class<?>> registerBlockItems = scanResult.
                    getClassesWithAnnotation(RegisterBlockItem.class.getName()).
                    loadClasses();

            for (Class<?> registerBlockItemClass : registerBlockItems) {
                RegisterBlockItem registerBlockItem = registerBlockItemClass.getAnnotation(RegisterBlockItem.class);
                if (isTrue(registerBlockItem.needRegister())) {
                    Constructor<?> constructor = registerBlockItemClass.getDeclaredConstructor(String.class);
                    Object instance = constructor.newInstance(registerBlockItem.name());
                    addInstance(registerBlockItemClass, instance);
                    // itemClassName() is passed as the item-block class for this block.
                    GameRegistry.registerBlock((Block) instance, registerBlockItem.itemClassName(), registerBlockItem.name());
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void registerTile() {
        try {
            List<Class<?>> registerTiles = scanResult.
                    getClassesWithAnnotation(RegisterTile.class.getName()).
                    loadClasses();

            // A raw Class is used so it can be handed straight to registerTileEntity, which is why
            // the annotation lookup needs a cast.
            for (Class registerTileClass : registerTiles) {
                RegisterTile registerTile = (RegisterTile) registerTileClass.getAnnotation(RegisterTile.class);
                if (isFalse(registerTile.needRegister())) {
                    continue;
                }

                // Tiles need a no-argument constructor; the instance only feeds addInstance, while
                // the registry receives the class itself.
                TileEntity instance = (TileEntity) registerTileClass.
                        getDeclaredConstructor(new Class[0]).
                        newInstance(new Object[0]);

                addInstance(registerTileClass, instance);
                GameRegistry.registerTileEntity(registerTileClass, registerTile.name());
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void registerGeckoTileRender() {
        try {
            List<Class<?>> registerGeckoRenderClasses = scanResult.
                    getClassesWithAnnotation(RegisterGeckoTileRender.class.getName()).
                    loadClasses();

            for (Class<?> renderClass : registerGeckoRenderClasses) {
                RegisterGeckoTileRender annotation = renderClass.getAnnotation(RegisterGeckoTileRender.class);
                // The annotated class itself is bound as the tile class, and its renderer is made
                // from annotation.renderClass() through a no-argument constructor.
                ClientRegistry.bindTileEntitySpecialRenderer((Class<? extends TileEntity>) renderClass,
                        annotation.renderClass().newInstance());
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void registerGeckoItemRender() {
        try {
            List<Class<?>> registerGeckoRenderClasses = scanResult.
                    getClassesWithAnnotation(RegisterGeckoItemRender.class.getName()).
                    loadClasses();

            for (Class<?> renderClass : registerGeckoRenderClasses) {
                RegisterGeckoItemRender annotation = renderClass.getAnnotation(RegisterGeckoItemRender.class);
                // getDeclaredField finds only fields declared on this class, not inherited ones,
                // and get(null) requires the field to be static and hold a Block.
                Field itemField = renderClass.getDeclaredField(strings[2]);
                Object block = itemField.get(null);
                // The block goes through Item.func_150898_a, and its result is the key under which
                // the new renderer is registered.
                MinecraftForgeClient.registerItemRenderer(Item.func_150898_a((Block) block),
                        annotation.renderClass().newInstance());
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void registerRenders() {
        registerGeckoItemRender();
        registerGeckoTileRender();
    }

    /**
     * Only public fields are examined, inherited public ones included; non-static annotated fields
     * are ignored, and the break means only the first matching static field is written.
     */
    private <T> void addInstance(Class<?> clazz, T instance) {
        try {
            for (Field field : clazz.getFields()) {
                if (isTrue(field.isAnnotationPresent(RegisterInstance.class)) &&
                        isTrue(Modifier.isStatic(field.getModifiers()))) {
                    field.setAccessible(true);
                    // A field typed Block accepts an instance of any Block subclass; a field typed
                    // Item given a Block instance fails with the message held in strings[1].
                    if (isTrue(field.getType().isAssignableFrom(instance.getClass()))) {
                        field.set(null, instance);
                    } else {
                        throw new IllegalArgumentException(strings[1]);
                    }
                    break;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so no checked exception has to be
        // declared, and the RuntimeException return type lets callers write throw sneakyThrow(t)
        // so the compiler sees the branch end.
        throw (T) thrown;
    }

    private static boolean isTrue(boolean b) {
        return b;
    }

    private static boolean isFalse(boolean b) {
        return !b;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * The UTF-8 bytes of code are digested to form the key, and line is Base64-decoded before
     * decryption; on any Exception it prints the stack trace and returns null, so the slot it
     * fills can end up null.
     */
    private static String decryptAes(String line, String code) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = code.getBytes(StandardCharsets.UTF_8);
            key = sha.digest(key);
            SecretKeySpec keySpec = new SecretKeySpec(key, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] bytes = line.getBytes(StandardCharsets.UTF_8);
            byte[] result = Base64.getDecoder().decode(bytes);
            return new String(cipher.doFinal(result), StandardCharsets.UTF_8);
        } catch (Exception err) {
            err.printStackTrace();
        }
        return null;
    }

    /**
     * After Base64 decoding, each char is XORed with the secret's chars in a cycle; with a
     * three-char secret, chars 0, 1, 2 and 3 use key chars 0, 1, 2 and 0.
     */
    private static String xorDecode(String line, String secret) {
        line = new String(Base64.getDecoder().decode(line.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder();
        char[] key = secret.toCharArray();
        int i = 0;
        for (char c : line.toCharArray()) {
            out.append((char) (c ^ key[i++ % key.length]));
        }
        return String.valueOf(out);
    }

    /**
     * constants holds the slot numbers used to index strings, and constants[3] gives its length;
     * strings holds the package name, the addInstance error message and the render field name.
     */
    private static int[] constants;
    private static String[] strings;

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 2;
        constants[3] = 3;
    }

    private static void initStrings() {
        // The length is constants[3], which is 3; constants[1] is slot 0, constants[0] is slot 1
        // and constants[2] is slot 2.
        strings = new String[constants[3]];
        strings[constants[1]] = xorDecode(
                "",
                "");
        strings[constants[0]] = decryptAes("",
                "");
        strings[constants[2]] = xorDecode("", "");
    }

    static {
        // initStrings indexes constants, so initConstants has to run first or it fails with a
        // NullPointerException; both run before getInstance can read strings[0].
        initConstants();
        initStrings();
    }
}
