// Stand-in for GeckoLib's loaded animation file: the JSON of each animation, by name.
package software.bernie.geckolib3.file;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

public class AnimationFile {
    private final Map<String, JsonObject> animations = new LinkedHashMap<>();

    public AnimationFile(JsonObject json) {
        if (json.has("animations")) {
            json.getAsJsonObject("animations").entrySet().forEach(e -> animations.put(e.getKey(), e.getValue().getAsJsonObject()));
        }
    }

    public Map<String, JsonObject> getAnimations() {
        return animations;
    }
}
