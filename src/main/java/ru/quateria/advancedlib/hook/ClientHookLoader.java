/*
 * Declares a Forge loading plugin for Minecraft 1.7.10 that supplies no transformers, mod
 * container, setup class or access transformer. Its one piece of state is a one-element count
 * array, which the static initializer fills before any method reads it.
 */
package ru.quateria.advancedlib.hook;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.Map;

@IFMLLoadingPlugin.MCVersion("1.7.10")
public class ClientHookLoader implements IFMLLoadingPlugin {

    @Override
    public String[] getASMTransformerClass() {
        // The array's length comes from the stored count, which is set to 0, so Forge gets an
        // empty transformer list.
        return new String[asmTransformerCount[0]];
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }

    private static void initTransformerCount() {
        asmTransformerCount = new int[1];
        asmTransformerCount[0] = 0;
    }

    static {
        initTransformerCount();
    }

    /**
     * Declared below the static block but without an initializer, so the value assigned there is
     * kept and not reset to null.
     */
    private static int[] asmTransformerCount;
}
