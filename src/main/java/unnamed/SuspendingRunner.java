/*
 * Coroutine context element that runs suspending blocks through its own task queue on a given
 * scope. runSuspending puts the block and a fresh continuation into a RunnableTask and enqueues it
 * with the scope. It attaches a CancelHandler around the queue's result to the continuation, then
 * returns what the continuation yields. fold, get, minusKey and plus pass this element to the
 * kotlin.coroutines helpers.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SuspendingRunner implements CoroutineElement {

    public final ft7 scope;
    public final TaskQueue queue;

    public SuspendingRunner(ft7 scope) {
        this.scope = scope;
        // Each runner owns one queue, and every runSuspending call on it enqueues there.
        this.queue = new TaskQueue();
    }

    @Override
    public final Object runSuspending(Function1 function1, ResumableCallback resumableCallback) {
        // The continuation is built around resumableCallback, and the task holds it together with
        // the block so the queued work can complete it.
        z51 cancellableContinuation = new z51(1, xi4.b(resumableCallback));
        cancellableContinuation.u();
        RunnableTask runnableTask = new RunnableTask();
        runnableTask.continuation = cancellableContinuation;
        runnableTask.block = function1;
        ft7 coroutineScope = scope;
        a61 enqueue = queue.enqueue(runnableTask, coroutineScope);
        // The CancelHandler wraps the enqueue result with variant byte 3 and is registered before
        // the result is returned.
        cancellableContinuation.w(new CancelHandler(enqueue, (byte) 3));
        return cancellableContinuation.s();
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // fold passes the initial value and this element to function2, as a single-element context
        // does.
        return function2.invoke(obj, this);
    }

    @Override 
    public final CoroutineContext.Element get(kotlin.coroutines.f key) {
        return kotlin.coroutines.e.b(this, key);
    }

    @Override 
    public final CoroutineContext minusKey(kotlin.coroutines.f key) {
        return kotlin.coroutines.e.c(this, key);
    }

    @Override 
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return kotlin.coroutines.e.d(this, coroutineContext);
    }
}
