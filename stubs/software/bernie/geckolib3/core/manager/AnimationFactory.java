// Stand-in for GeckoLib's animation factory: one AnimationData per id, controllers registered on creation.
package software.bernie.geckolib3.core.manager;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib3.core.IAnimatable;

public class AnimationFactory {
    private final IAnimatable animatable;
    private final Map<Integer, AnimationData> data = new HashMap<>();

    public AnimationFactory(IAnimatable animatable) {
        this.animatable = animatable;
    }

    public AnimationData getOrCreateAnimationData(int uniqueID) {
        AnimationData existing = data.get(uniqueID);
        if (existing == null) {
            existing = new AnimationData();
            data.put(uniqueID, existing);
            animatable.registerControllers(existing);
        }
        return existing;
    }
}
