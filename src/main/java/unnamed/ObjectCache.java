/*
 * Holds a single raw HashMap, created empty per instance, as its only state.
 */
package unnamed;

import java.util.HashMap;

public final class ObjectCache {
    public final HashMap entries = new HashMap();
}
