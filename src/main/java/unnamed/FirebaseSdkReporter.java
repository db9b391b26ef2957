/*
 * Schedules a ReportTask on the given executor, but only when the provider set is non-empty and
 * ContextState reports the context as available. Otherwise publish only creates a task already
 * completed with null and discards it. Heartbeat storage is built from the context and the name
 * string, and is held through a LazyValue.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

public final class FirebaseSdkReporter implements InfoProvider, InfoSubscriber {
    public final Context context;
    public final Executor executor;
    public final LazyValue lazyStore;
    public final EventPublisher publisher;
    public final Set providers;

    public FirebaseSdkReporter(Context applicationContext, String str, Set set, EventPublisher publisher2, Executor executor2) {
        this.lazyStore = new LazyValue(new HeartBeatStorage(applicationContext, str, (byte) 0));
        this.providers = set;
        this.executor = executor2;
        this.publisher = publisher2;
        this.context = applicationContext;
    }

    public final void publish() {
        // An empty provider set stops publishing before the context is even checked.
        if (this.providers.size() <= 0) {
            Tasks.forResult(null);
        } else if (!ContextState.isAvailable(this.context)) {
            Tasks.forResult(null);
        } else {
            // The task receives this reporter. The returned Task is not kept, so callers cannot
            // wait on it or see its failure.
            Tasks.call(this.executor, new ReportTask(this, (byte) 1));
        }
    }
}
