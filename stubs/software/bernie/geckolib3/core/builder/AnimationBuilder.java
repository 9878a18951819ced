// Stand-in for GeckoLib's animation builder: keeps the animations added, in order.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final List<Animation> animations = new ArrayList<>();

    public AnimationBuilder addAnimation(String animationName, boolean shouldLoop) {
        animations.add(new Animation(animationName, shouldLoop));
        return this;
    }

    public List<Animation> getRawAnimationList() {
        return animations;
    }
}
