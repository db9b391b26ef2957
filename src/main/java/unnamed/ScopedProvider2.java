/*
 * Memoizes a delegate provider's result. get reads the volatile instance, and only while it still
 * holds the UNINITIALIZED sentinel does it lock, recheck, call the delegate and store the value.
 */
package unnamed;

public final class ScopedProvider2 implements Provider {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider provider;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider2(Provider delegate) {
        provider = delegate;
    }

    public static ScopedProvider2 of(Provider delegate) {
        // An existing ScopedProvider2 is returned as is, so wrapping twice does not add a second
        // cache layer.
        if (delegate instanceof ScopedProvider2) {
            return (ScopedProvider2) delegate;
        }
        return new ScopedProvider2(delegate);
    }

    @Override
    public final Object get() {
        Object value = instance;
        if (value == UNINITIALIZED) {
            synchronized (this) {
                value = instance;
                if (value == UNINITIALIZED) {
                    value = provider.get();

                    // If the delegate calls back into this provider on the same thread, it
                    // re-enters the lock and may store a value first. A different result from the
                    // outer call then throws instead of replacing it.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != value) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + currentInstance
                                        + " & "
                                        + value
                                        + ". This is likely due to a "
                                        + "circular dependency."
                        );
                    }

                    instance = value;

                    // Dropping the delegate lets it be collected; it is not read again because
                    // instance no longer holds the sentinel.
                    provider = null;
                }
            }
        }

        return value;
    }

}
