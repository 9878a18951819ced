// Stand-in for GeckoLib's controller state.
package software.bernie.geckolib3.core;

public enum AnimationState {
    Running, Transitioning, Stopped
}
