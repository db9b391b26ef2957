/*
 * A ListenableFuture that hands waiting, listeners and done state to an inner descriptor while
 * holding its completer only weakly, so this future alone does not keep the completer reachable.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakResolverFuture implements ListenableFuture {
    public final ResolvableFutureDescriptor future = new ResolvableFutureDescriptor(this);
    public final WeakReference completerRef;

    public WeakResolverFuture(androidx.concurrent.futures.b completer) {
        this.completerRef = new WeakReference<>(completer);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.future.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The completer is fetched before cancelling, so the local reference keeps it from being
        // collected between the cancel and the cleanup below.
        androidx.concurrent.futures.b completer = (androidx.concurrent.futures.b) this.completerRef.get();
        boolean cancel = this.future.cancel(mayInterruptIfRunning);
        // Cleanup runs only after a cancel that succeeded while the completer still exists.
        if (!cancel || completer == null) {
            return cancel;
        }
        completer.a = null;
        completer.b = null;
        completer.c.o(null);
        return cancel;
    }

    @Override
    public final Object get() {
        return this.future.get();
    }

    @Override
    public final boolean isCancelled() {
        // Cancellation is judged by whether the descriptor's a field holds a BooleanResult.
        return this.future.a instanceof BooleanResult;
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final String toString() {
        return this.future.toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.get(timeout, timeUnit);
    }
}
