/*
 * A coroutine Mutex, created unlocked, bundled with a mutable count and a locked flag.
 */
package unnamed;

public final class MutexState {
    public final kotlinx.coroutines.sync.Mutex mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    public int count;
    public boolean locked;
}
