/*
 * Records each distinct module name once, appending it to a comma-separated string that starts
 * with media3.common; the class lock makes the set check and the append one step.
 */
package unnamed;

import java.util.HashSet;

public abstract class ModuleRegistry {

    public static final HashSet<String> registeredModules = new HashSet<>();

    public static String moduleList = "media3.common";

    public static void registerModule(String name) {
        synchronized (ModuleRegistry.class) {
            if (registeredModules.add(name)) {
                moduleList += ", " + name;
            }
        }
    }
}
