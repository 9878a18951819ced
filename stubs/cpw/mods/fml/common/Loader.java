// Stand-in for FML's mod loader: answers isModLoaded from a set the host/tests fill.
package cpw.mods.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {
    public static final Set<String> LOADED_MODS = new HashSet<>();

    public static boolean isModLoaded(String modId) {
        return LOADED_MODS.contains(modId);
    }
}
