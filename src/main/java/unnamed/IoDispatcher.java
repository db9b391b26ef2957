/*
 * Singleton coroutine dispatcher that hands each block to the shared scheduler's worker pool and
 * names itself Dispatchers.IO.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class IoDispatcher extends CoroutineDispatcherBase {
    public static final IoDispatcher INSTANCE;

    @Override
    public final CoroutineDispatcherBase limitedParallelism(int parallelism) {
        DispatcherUtils.checkParallelism(parallelism);
        // A request at or above MAX_PARALLELISM needs no cap, so this dispatcher itself is
        // returned. Smaller values get a limited view from the base class.
        return parallelism >= DispatcherLimits.MAX_PARALLELISM ? this : super.limitedParallelism(parallelism);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        CoroutineDispatcher2.scheduler.workerPool.dispatch(block, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        // Differs from dispatch only in its last flag, which is true here.
        CoroutineDispatcher2.scheduler.workerPool.dispatch(block, true, true);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    static {
        INSTANCE = new IoDispatcher();
    }
}
