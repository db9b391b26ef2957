/*
 * Mutable holder for one StreamingEvent, null until a caller assigns it.
 */
package unnamed;

public final class CacheHolder {
    public StreamingEvent cache;
}
