/*
 * snapshot copies getEntries into a new LinkedHashMap, keeping its iteration order, and wraps that
 * copy in MutablePreferences with false.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapSnapshotSource {
    public final MutablePreferences snapshot() {
        Map entries = getEntries();
        LinkedHashMap copy = new LinkedHashMap<>(entries);
        return new MutablePreferences(copy, false);
    }

    public abstract Map getEntries();

    public abstract Object get(PreferenceKey key);
}
