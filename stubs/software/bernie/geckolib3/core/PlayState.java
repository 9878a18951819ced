// Stand-in for GeckoLib's predicate answer.
package software.bernie.geckolib3.core;

public enum PlayState {
    CONTINUE, STOP
}
