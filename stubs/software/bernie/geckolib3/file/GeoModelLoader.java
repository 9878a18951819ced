// Stand-in for GeckoLib's geometry loader: reads the JSON file through the resource manager.
package software.bernie.geckolib3.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonParser;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.geo.GeoModel;

public class GeoModelLoader {
    public GeoModel loadModel(IResourceManager manager, ResourceLocation location) throws IOException {
        try (InputStream in = manager.func_110536_a(location).func_110527_b()) {
            return new GeoModel(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }
}
