// Stand-in for GeckoLib's animation controller: keeps the current animation and state; process() plays one frame.
package software.bernie.geckolib3.core.controller;

import java.util.List;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }

    private final T animatable;
    private final String name;
    private final float transitionLengthTicks;
    private final IAnimationPredicate<T> predicate;
    private AnimationState animationState = AnimationState.Stopped;
    private List<Animation> currentAnimations;
    private boolean needsReload;
    private int transitionFrames;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLengthTicks = transitionLengthTicks;
        this.predicate = predicate;
    }

    /** Starts the builder's animations (transitioning) when they differ from the current ones or a reload was asked. */
    public void setAnimation(AnimationBuilder builder) {
        // A null builder throws here and an empty list starts a transition; GeckoLib stops the
        // controller for both.
        List<Animation> animations = builder.getRawAnimationList();
        if (needsReload || !animations.equals(currentAnimations)) {
            currentAnimations = animations;
            needsReload = false;
            transitionFrames = 0;
            animationState = AnimationState.Transitioning;
        }
    }

    public void markNeedsReload() {
        needsReload = true;
    }

    /** One frame: asks the predicate; STOP stops, else a finished transition (one frame per tick) turns to Running. */
    public void process() {
        PlayState playState = predicate.test(new AnimationEvent<>(animatable, this));
        if (playState == PlayState.STOP) {
            animationState = AnimationState.Stopped;
        } else if (animationState == AnimationState.Transitioning && transitionFrames++ >= transitionLengthTicks) {
            animationState = AnimationState.Running;
        }
    }

    public String getName() {
        return name;
    }

    public AnimationState getAnimationState() {
        return animationState;
    }

    public Animation getCurrentAnimation() {
        return currentAnimations == null || currentAnimations.isEmpty() ? null : currentAnimations.get(0);
    }
}
