/*
 * Process-wide singleton owning a concurrent map, plus a shared KeyedEntry constant.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SharedStateCache {

   public static final KeyedEntry EMPTY_KEY = new KeyedEntry("", (byte)1);
   public static final SharedStateCache INSTANCE = new SharedStateCache();
   public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
