/*
 * Wraps another MapProcessor and records how long its stages take, under this wrapper's name, in a
 * WindowPerfTracker. transform is timed directly. computeIfAbsent hands the delegate a
 * TimedCallback built from the start time, this wrapper and the supplier. close releases the
 * delegate according to its runtime type.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaMetadataRetriever;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

public final class TimedMapWrapper implements MapProcessor {

    public final MapProcessor delegate;
    public final WindowPerfTracker recorder;
    public final String name;

    public TimedMapWrapper(String name, MapProcessor delegate, WindowPerfTracker recorder) {
        // getClass throws NullPointerException on null, so a null delegate fails at construction.
        delegate.getClass();
        this.name = name;
        this.delegate = delegate;
        this.recorder = recorder;
    }

    @Override
    public final Object computeIfAbsent(final Map map, final Function1 supplier) {
        map.getClass();
        final long startNanos = System.nanoTime();

        final TimedCallback callback = new TimedCallback((byte) 1, startNanos, this, supplier);

        return delegate.computeIfAbsent(map, callback);
    }

    @Override
    public final Map transform(Map map) {
        map.getClass();
        long startNanos = System.nanoTime();
        Map result = delegate.transform(map);
        // Elapsed time is taken only after the delegate returns; if transform throws, nothing is
        // recorded.
        long elapsedNanos = System.nanoTime() - startNanos;
        recorder.recordStage(elapsedNanos, name);
        return result;
    }

    @Override
    public final void close() throws Exception {
        AutoCloseable closeable = delegate;
        if (closeable instanceof AutoCloseable) {
            closeable.close();
        } else if (closeable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) closeable;
            // The common pool is never shut down. Any other executor is shut down, then awaited in
            // waits of up to one day each until it terminates. The first interrupt escalates to
            // shutdownNow, and the interrupt status is restored after the loop.
            if (executorService != ForkJoinPool.commonPool()) {
                boolean terminated = executorService.isTerminated();
                if (!terminated) {
                    executorService.shutdown();
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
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
        } else if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
        } else if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
        } else {
            Dispatcher2.onUnsupportedClose();
        }
    }
}
