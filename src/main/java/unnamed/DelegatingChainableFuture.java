/*
 * Adapts a Guava ListenableFuture to the ChainableFuture type by forwarding every overridden
 * method, toString included, straight to the wrapped future. Completion state, listeners and
 * cancellation therefore all live in the delegate.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingChainableFuture extends ChainableFuture {
    public final ListenableFuture delegate;

    public DelegatingChainableFuture(ListenableFuture listenableFuture) {
        // getClass serves as a null check, so a null future fails here with NullPointerException
        // rather than on first use.
        listenableFuture.getClass();
        this.delegate = listenableFuture;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        // The interrupt flag is passed through unchanged, and the result is whatever the delegate
        // reports for its own cancellation.
        return this.delegate.cancel(z);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }
}
