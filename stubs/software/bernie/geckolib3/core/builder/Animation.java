// Stand-in for GeckoLib's queued animation: a name and whether it loops.
package software.bernie.geckolib3.core.builder;

import java.util.Objects;

public class Animation {
    public final String animationName;
    public final boolean loop;

    public Animation(String animationName, boolean loop) {
        this.animationName = animationName;
        this.loop = loop;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Animation && Objects.equals(animationName, ((Animation) o).animationName) && loop == ((Animation) o).loop;
    }

    @Override
    public int hashCode() {
        return Objects.hash(animationName, loop);
    }
}
