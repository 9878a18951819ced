/*
 * Collects one mod's items and drives their registration. The constructor calls initCommon, which
 * runs createContent (empty here) and then initCommon on every item collected so far. initClient
 * later runs each item's client setup. AdvancedItem's constructor calls addItem, so items must be
 * built inside createContent to be registered. createContent runs inside this constructor, so a
 * subclass's own field initializers have not yet run when it executes.
 */
package ru.quateria.advancedlib.registry;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.Item;

public class BaseItemRegistry extends BasicRegistry implements IItemRegistry {
    private final List<IAdvancedItem> items = new ArrayList<>();

    public BaseItemRegistry(String modId, FMLPreInitializationEvent event) {
        super(modId, event);
        initCommon(event);
    }

    @Override
    public void createContent(FMLPreInitializationEvent event) {
    }

    @Override
    public void initCommon(FMLPreInitializationEvent event) {
        createContent(event);
        for (IAdvancedItem item : items) {
            item.initCommon();
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void initClient(FMLInitializationEvent event) {
        for (IAdvancedItem item : items) {
            item.initClient();
        }
    }

    @Override
    public String getResourcePrefix() {
        // Items prepend this mod id plus constants[0] to their icon paths.
        return getModId() + constants[0];
    }

    @Override
    public void addItem(IAdvancedItem item) {
        items.add(item);
    }

    @Override
    public Item getItem(String name) {
        // Scans the list twice: first to test for a match, then to take the first item with that
        // name. An unknown name yields Items.field_151034_e rather than null.
        return items.stream().anyMatch(advancedItem -> advancedItem.getName().equals(name))
                ? items.stream().filter(advancedItem -> advancedItem.getName().equals(name)).findFirst().get().getItem()
                : Items.field_151034_e;
    }

    @Override
    public List<IAdvancedItem> getItems() {
        // Returns the live list, so callers' changes affect later initClient passes.
        return items;
    }

    // Encrypted string constants, decoded at class load
    private static String[] constants;
    private static int[] ints;
    private static void initIntConstants() {
        ints = new int[2];
        ints[0] = 0;
        ints[1] = 1;
    }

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

    private static void initStringConstants() {
        // ints[1] (1) sizes the array, and its single slot feeds getResourcePrefix.
        constants = new String[ints[1]];
        constants[ints[0]] = xorDecode("", "");
    }

    static {
        initIntConstants();
        initStringConstants();
    }
}
