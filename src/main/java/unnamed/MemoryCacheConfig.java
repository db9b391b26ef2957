/*
 * Sizes a shared cache budget from the JVM's maximum heap, once, when the class loads.
 */
package unnamed;

public abstract class MemoryCacheConfig {
    public static final short defaultTileSize;
    public static final int maxCacheBytes;
    public static volatile SharedCache sharedInstance;

    static {
        int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        // Heaps above 16 MiB get three quarters, so 64 MiB gives 48 MiB; smaller heaps get half.
        maxCacheBytes = maxMemory > 16777216L ? maxMemory / 4 * 3 : maxMemory / 2;
        defaultTileSize = (short) 384;
    }
}
