/*
 * Acts as the IO coroutine dispatcher and as a plain Executor. Work is handed to one shared
 * dispatcher whose parallelism limit is fixed in the static initializer. The
 * "kotlinx.coroutines.io.parallelism" property name is passed in with the computed value. execute
 * feeds plain Runnables in with an empty coroutine context, and close always throws.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class IoDispatcher2 extends a63 implements Executor {
    public static final IoDispatcher2 INSTANCE = new IoDispatcher2();
    /**
     * Built once at class initialization and shared by every dispatch through r.
     */
    public static final CoroutineDispatcherBase limitedDispatcher;

    static {
        IoDispatcher io = IoDispatcher.INSTANCE;
        int parallelism = SystemInfo.AVAILABLE_PROCESSORS;
        // Takes the larger of 64 and the processor count: 8 processors give 64, and 128 processors
        // give 128.
        int resolvedParallelism = 64 >= parallelism ? 64 : parallelism;
        limitedDispatcher = io.limitedParallelism(CloseableUtil.systemProperty(resolvedParallelism,
                12, "kotlinx.coroutines.io.parallelism"));
    }

    @Override
    public final Executor getExecutor() {
        // Returning this routes Executor callers through execute below.
        return this;
    }

    @Override
    public final void close() {
        // This dispatcher can never be shut down, so every call fails.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void execute(java.lang.Runnable runnable) {
        // A plain Runnable has no coroutine context, so the empty context is passed in its place.
        this.q(EmptyCoroutineContext.INSTANCE, runnable);
    }

    @Override
    public final void r(CoroutineContext coroutineContext, java.lang.Runnable runnable) {
        // All dispatching goes through the shared limited dispatcher, so its parallelism bound
        // applies.
        limitedDispatcher.r(coroutineContext, runnable);
    }

    @Override
    public final CoroutineDispatcherBase limitedParallelism(int i) {
        // The new view is built from IoDispatcher.INSTANCE, not from limitedDispatcher.
        return IoDispatcher.INSTANCE.limitedParallelism(i);
    }

    public String toString() {
        return "Dispatchers.IO";
    }
}
