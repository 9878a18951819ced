// Stand-in for cutter's Invoke: runs client-only or server-only code when the effective side matches.
package ru.ralnerix.cutter.invoke;

import cpw.mods.fml.common.FMLCommonHandler;

public final class Invoke {
    private Invoke() {
    }

    public static void client(Runnable runnable) {
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            runnable.run();
        }
    }

    public static void server(Runnable runnable) {
        if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
            runnable.run();
        }
    }
}
