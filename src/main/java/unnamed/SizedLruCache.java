/*
 * LruCache with the given maximum size and no added behavior.
 */
package unnamed;

public final class SizedLruCache extends LruCache {

    public SizedLruCache(int maxSize) {
        super(maxSize);
    }
}
