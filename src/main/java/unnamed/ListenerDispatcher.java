/*
 * Pairs a listener and its tag, held in a ListenerEntry, with an executor. The executor is either
 * a LooperExecutor built over a given Looper or one supplied by the caller. dispatch posts a
 * TaggedRunnable that carries this dispatcher and the callback to that executor. Both constructors
 * check that the listener is non-null and the tag non-empty.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class ListenerDispatcher {
    public final Executor executor;
    /**
     * Volatile, so a value written on one thread is visible to the runnable reading it on the
     * executor's thread.
     */
    public volatile ListenerEntry listenerHolder;

    public ListenerDispatcher(Looper looper, Object listener, String tag) {
        this.executor = new LooperExecutor(looper);
        ViewUtils2.checkNotNullWithMessage(listener, "Listener must not be null");
        ViewUtils2.requireNonEmpty(tag);
        this.listenerHolder = new ListenerEntry(listener, tag);
    }

    public final void dispatch(NotifyCallback callback) {
        this.executor.execute(new TaggedRunnable((byte) 20, this, callback, false));
    }

    public ListenerDispatcher(Object listener, String tag, Executor executor) {
        ViewUtils2.checkNotNullWithMessage(executor, "Executor must not be null");
        this.executor = executor;
        ViewUtils2.checkNotNullWithMessage(listener, "Listener must not be null");
        ViewUtils2.requireNonEmpty(tag);
        this.listenerHolder = new ListenerEntry(listener, tag);
    }
}
