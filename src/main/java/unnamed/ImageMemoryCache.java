/*
 * Contract for an in-memory bitmap cache. Entries are stored and read by cache key, with an extra
 * map kept alongside each one, and a trim method takes an integer argument.
 */
package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;

import java.util.Map;

public interface ImageMemoryCache {
    void put(MemoryCache$Key key, Bitmap bitmap, Map map);

    CachedBitmap get(MemoryCache$Key key);

    void trimMemory(int i);
}
