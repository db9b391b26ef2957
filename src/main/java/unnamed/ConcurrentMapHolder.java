/*
 * Holds one ConcurrentHashMap: initType 1 uses the default constructor, and any other value
 * requests an initial capacity of 16.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentMapHolder {
    public final ConcurrentHashMap cache;

    public ConcurrentMapHolder(byte initType) {
        switch (initType) {
            case 1:
                this.cache = new ConcurrentHashMap();
                break;
            default:
                this.cache = new ConcurrentHashMap(16);
                break;
        }
    }
}
