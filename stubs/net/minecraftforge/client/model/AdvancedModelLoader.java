// Stand-in for Forge's model loader: records the locations asked for and returns a model that draws nothing.
package net.minecraftforge.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class AdvancedModelLoader {
    public static final List<ResourceLocation> LOADED = new ArrayList<>();

    public static IModelCustom loadModel(ResourceLocation location) {
        LOADED.add(location);
        return () -> {
        };
    }
}
