/*
 * Caches the first result of a wrapped provider so every later get returns that same object. The
 * fast path is a volatile read, and the lock is taken only while the value is still unset. of
 * wraps a provider once and sets up the sentinel state.
 */
package unnamed;

public final class DoubleCheckProvider implements rn7 {
    public volatile Object instance;
    /**
     * Marks the empty state, so a null result can still be cached and returned.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile rn7 delegate;

    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                // A second check under the lock keeps two threads from both calling the delegate.
                if (result == uninitialized) {
                    result = this.delegate.get();
                    Object current = this.instance;
                    // The lock is reentrant, so a delegate that calls back into this get can set
                    // instance first. A different result at this point signals a cycle.
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Dropping the delegate releases it once the value is cached, since it is not
                    // called again.
                    this.delegate = null;
                }
            }
        }
        return result;
    }

    public static rn7 of(rn7 provider) {
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }
        DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider();
        doubleCheckProvider.instance = UNINITIALIZED;
        doubleCheckProvider.delegate = provider;
        return doubleCheckProvider;
    }
}
