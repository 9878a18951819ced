/*
 * Marked with RegistryEvent, this class passes an empty lambda to Invoke.server, once from its
 * static initializer and once from init; syncMoneyTo has no body.
 */
package ru.quateria.advancedlib.utils;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.Utils.eventhandler.RegistryEvent;

@RegistryEvent
public class BalanceSyncManager {

    static {
        Invoke.server(() -> {});
    }

    private static void syncMoneyTo(EntityPlayerMP player) {
    }

    public static void init() {
        Invoke.server(() -> {});

    }
}
