/*
 * Merges two protobuf lite map fields and returns the first one, or the object returned by its c()
 * method, after adding the second map's entries.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.MapFieldLite;

public final class MapMerger {
    public static MapFieldLite mergeMaps(Object map1, Object map2) {
        MapFieldLite mapA = (MapFieldLite) map1;
        MapFieldLite mapB = (MapFieldLite) map2;
        // When the second map is empty, the first map object is returned as it is.
        if (!mapB.isEmpty()) {
            if (!mapA.a) {
                mapA = mapA.c();
            }
            mapA.a();
            if (!mapB.isEmpty()) {
                mapA.putAll(mapB);
            }
        }
        return mapA;
    }
}
