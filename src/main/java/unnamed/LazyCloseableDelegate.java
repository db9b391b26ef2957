/*
 * ModelRunner that builds its real runner on first use and forwards compile and optimize to it.
 * Creation goes through a SYNCHRONIZED lazy, so concurrent first calls share a single run of the
 * initializer. close releases the runner only if it was created, and chooses the release step from
 * the runner's runtime type.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaMetadataRetriever;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;

public final class LazyCloseableDelegate implements ModelRunner {
    public final KSerializer2 lazyDelegate;

    public LazyCloseableDelegate(ModelInitializer initializer) {
        // The initializer runs at most once, on the first getValue.
        this.lazyDelegate = kotlin.a.a(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }

    @Override
    public final Object compile(Map map, Function1 decoder) {
        map.getClass();
        return ((ModelRunner) this.lazyDelegate.getValue()).compile(map, decoder);
    }

    @Override
    public final Map optimize(Map map) {
        // A null map throws NullPointerException here, before the runner is built.
        map.getClass();
        return ((ModelRunner) this.lazyDelegate.getValue()).optimize(map);
    }

    @Override
    public final void close() throws Exception {
        KSerializer2 kSerializer2 = this.lazyDelegate;
        // Checking isInitialized first means close never runs the initializer just to release the
        // runner.
        if (kSerializer2.isInitialized()) {
            AutoCloseable value = (ModelRunner) kSerializer2.getValue();
            if (value instanceof AutoCloseable) {
                value.close();
                return;
            }
            // Leaves the common ForkJoinPool alone. Any other executor is shut down, and close
            // waits for it to terminate.
            if (value instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) value;
                if (executorService != ForkJoinPool.commonPool()) {
                    boolean isTerminated = executorService.isTerminated();
                    if (!isTerminated) {
                        executorService.shutdown();
                        boolean interrupted = false;
                        while (!isTerminated) {
                            try {
                                // Waits in one-day slices until awaitTermination reports true. The
                                // first interrupt switches to shutdownNow and later ones are
                                // absorbed; afterwards the thread's interrupt status is restored
                                // so callers still see it.
                                isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException unused) {
                                if (!interrupted) {
                                    executorService.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else {
                // A TypedArray is recycled and a MediaMetadataRetriever released; any other type
                // goes to Dispatcher2.closeUnsupported.
                if (value instanceof TypedArray) {
                    ((TypedArray) value).recycle();
                    return;
                }
                if (value instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) value).release();
                    return;
                }
                Dispatcher2.closeUnsupported();
            }
        }
    }
}
