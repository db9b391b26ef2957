/*
 * Keeps a volatile closed flag, a lock object, an insertion-ordered map and set, and a helper that
 * closes an AutoCloseable and does nothing for null. An exception from closing goes to
 * SwitchAdapter.throwWrapped.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {
    public volatile boolean closed;
    public final AppRuntimeHelper lock = new AppRuntimeHelper((byte) 27);
    public final LinkedHashMap entries = new LinkedHashMap();
    public final LinkedHashSet pending = new LinkedHashSet();

    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                HashUtils.close(closeable);
            } catch (Exception e) {
                SwitchAdapter.throwWrapped(e);
            }
        }
    }
}
