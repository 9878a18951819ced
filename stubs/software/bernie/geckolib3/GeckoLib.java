// Stand-in for GeckoLib's entry point: initialize records that it ran and on which side.
package software.bernie.geckolib3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GeckoLib {
    public static final Logger LOGGER = LogManager.getLogger("GeckoLib");
    public static boolean initialized;
    public static boolean initializedOnClient;

    public static void initialize(boolean isClient) {
        initialized = true;
        initializedOnClient = isClient;
    }
}
