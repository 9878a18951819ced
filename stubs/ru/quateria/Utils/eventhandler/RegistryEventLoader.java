// Stand-in for the maker's Utils library's start-up step: finds the @RegistryEvent classes of a package and
// registers an instance of each on the Forge and FML event buses.
package ru.quateria.Utils.eventhandler;

import cpw.mods.fml.common.FMLCommonHandler;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.MinecraftForge;

public final class RegistryEventLoader {
    private RegistryEventLoader() {
    }

    // Returns the registered instances, in class-name order.
    public static List<Object> registerAll(String packageName) {
        List<Object> handlers = new ArrayList<>();
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().acceptPackages(packageName).scan()) {
            for (Class<?> type : scan.getClassesWithAnnotation(RegistryEvent.class).loadClasses()) {
                Object handler = type.getDeclaredConstructor().newInstance();
                MinecraftForge.EVENT_BUS.register(handler);
                FMLCommonHandler.instance().bus().register(handler);
                handlers.add(handler);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return handlers;
    }
}
