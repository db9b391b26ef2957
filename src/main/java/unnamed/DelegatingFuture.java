/*
 * Future that, when run as a Runnable, takes on the outcome of the future in delegate via
 * setFuture. delegate must be assigned before run, since run does nothing while it is null, and
 * afterDone drops the reference once this future completes.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class DelegatingFuture extends FutureBase implements Runnable {
    public ListenableFuture delegate;

    public DelegatingFuture() {
    }

    @Override // unnamed.FutureBase
    public final void afterDone() {
        this.delegate = null;
    }

    @Override // unnamed.FutureBase
    public final String pendingToString() {
        ListenableFuture listenableFuture = this.delegate;
        if (listenableFuture != null) {
            // A pending future is described by its delegate; the result is null when no delegate
            // is set.
            return "delegate=[" + listenableFuture + "]";
        }
        return null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListenableFuture listenableFuture = this.delegate;
        if (listenableFuture != null) {
            setFuture(listenableFuture);
        }
    }
}
