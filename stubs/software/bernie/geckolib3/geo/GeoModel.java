// Stand-in for GeckoLib's built model: the names of the bones in a Bedrock geometry JSON.
package software.bernie.geckolib3.geo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class GeoModel {
    private final List<String> boneNames = new ArrayList<>();

    /**
     * Keeps bone names only, flat; GeckoLib builds bone trees with cubes and pivots.
     */
    public GeoModel(JsonObject json) {
        if (json.has("minecraft:geometry")) {
            for (JsonElement geometry : json.getAsJsonArray("minecraft:geometry")) {
                JsonObject object = geometry.getAsJsonObject();
                if (object.has("bones")) {
                    object.getAsJsonArray("bones").forEach(bone -> boneNames.add(bone.getAsJsonObject().get("name").getAsString()));
                }
            }
        }
    }

    public List<String> getBoneNames() {
        return boneNames;
    }
}
