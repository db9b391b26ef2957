/*
 * Holds one public thread-safe map that callers share and update directly.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentRegistry {
    public final ConcurrentHashMap registry = new ConcurrentHashMap();
}
