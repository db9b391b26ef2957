/*
 * Holds a target executor, a pending list, a closed flag and a lock object; the config argument is
 * not stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class SerialExecutor {
    public boolean isClosed;
    public final Executor executor;
    public final ArrayList pending;
    public final Object lock = new Object();

    public SerialExecutor(Executor executor, ExecutorConfig config) {
        // Calling getClass throws NullPointerException for a null executor before anything is
        // stored.
        executor.getClass();
        this.executor = executor;
        this.pending = new ArrayList();
    }
}
