/*
 * Wraps a provider so its first result is cached and returned by every later get. The delegate is
 * called under the object's lock, and any later call gets the cached instance. of() returns an
 * existing ScopedProvider unchanged instead of wrapping it again.
 */
package unnamed;

public final class ScopedProvider implements InstanceProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile InstanceProvider delegate;
    public volatile Object instance;

    public static ScopedProvider of(DelegateProvider provider) {
        // An existing ScopedProvider is returned as is, so wrapping twice does not nest caches.
        if ((Object) provider instanceof ScopedProvider) {
            return (ScopedProvider) (Object) provider;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.delegate = provider;
        return scopedProvider;
    }

    @Override
    public final Object get() {
        // The volatile read lets calls after the first return without taking the lock.
        Object t = this.instance;
        // double-checked lazy initialization
        if (t == UNINITIALIZED) {
            synchronized (this) {
                t = this.instance;
                if (t == UNINITIALIZED) {
                    Object tA = this.delegate.get();
                    Object obj = this.instance;
                    // synchronized is reentrant, so delegate.get() can call back into get on the
                    // same thread and store a value. That is accepted only when it is the same
                    // object; otherwise an IllegalStateException reports both.
                    if (obj == UNINITIALIZED || obj == tA) {
                        this.instance = tA;
                        // Clearing the delegate drops the reference to it once the instance is
                        // cached.
                        this.delegate = null;
                        t = tA;
                    } else {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj + " & " + tA + ". This is likely due to a circular dependency.");
                    }
                }
            }
        }
        return t;
    }
}
