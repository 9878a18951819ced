// Stand-in for GeckoLib's resource cache: the loaded animations and models by location.
package software.bernie.geckolib3.resource;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.molang.MolangParser;
import software.bernie.geckolib3.file.AnimationFile;
import software.bernie.geckolib3.geo.GeoModel;

/**
 * Starts empty and loads nothing itself; GeckoLib fills both maps when resources reload.
 */
public class GeckoLibCache {
    private static GeckoLibCache instance;
    public final MolangParser parser = new MolangParser();
    private final Map<ResourceLocation, AnimationFile> animations = new HashMap<>();
    private final Map<ResourceLocation, GeoModel> geoModels = new HashMap<>();

    public static GeckoLibCache getInstance() {
        if (instance == null) {
            instance = new GeckoLibCache();
        }
        return instance;
    }

    public Map<ResourceLocation, AnimationFile> getAnimations() {
        return animations;
    }

    public Map<ResourceLocation, GeoModel> getGeoModels() {
        return geoModels;
    }
}
