/*
 * Holds a shared CachedValue built at class load from a ProbeSupplier with byte argument 6.
 */
package unnamed;

public final class LazySingletons {
    public static final CachedValue LAZY_VALUE = com.google.common.base.a.d(new ProbeSupplier((byte) 6));
}
