// Stand-in for FML's language registry: records the display names it gets.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

public class LanguageRegistry {
    public static final Map<Object, String> NAMES = new LinkedHashMap<>();

    public static void addName(Object object, String name) {
        NAMES.put(object, name);
    }
}
