/*
 * Holds a volatile Handler slot, a separate lock object and a fixed pool of four worker threads
 * made by PoolThreadFactory.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerExecutor extends ComposeScreenHelpers {
    /**
     * Volatile, so a handler assigned on one thread is seen by reads on other threads.
     */
    public volatile Handler handler;
    public final Object lock;
    public final ExecutorService executor;

    public HandlerExecutor() {
        this.lock = new Object();
        this.executor = Executors.newFixedThreadPool(4, new PoolThreadFactory(((byte)0)));
    }
}
