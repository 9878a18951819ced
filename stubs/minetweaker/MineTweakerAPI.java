// Stand-in for MineTweaker's API: registerClass records the class.
package minetweaker;

import java.util.ArrayList;
import java.util.List;

public final class MineTweakerAPI {
    public static final List<Class<?>> registeredClasses = new ArrayList<>();

    private MineTweakerAPI() {
    }

    public static void registerClass(Class<?> type) {
        registeredClasses.add(type);
    }
}
