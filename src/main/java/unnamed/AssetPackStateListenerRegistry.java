/*
 * Holds a Handler bound to the main looper, a HashSet of listeners and a class-wide tagged logger,
 * and declares no methods of its own.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

public final class AssetPackStateListenerRegistry {
   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   public final HashSet listeners = new HashSet<>();
   public static final TaggedLogger logger = new TaggedLogger("AssetPackStateListenerRegistryV2");
}
