/*
 * Holds one shared map whose keys are weakly held, with each map call synchronized.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakRegistry
{
    public static final Map weakCache = Collections.synchronizedMap(new WeakHashMap<>());
}
