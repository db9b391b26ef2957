/*
 * When run, wraps task and listenerRemover in a DispatchedTask and submits it to the owner's
 * executor. Its own kind is translated into the kind passed to DispatchedTask.
 */
package unnamed;

public final class ExecutorDispatchRunnable implements Runnable {
    public final byte kind;
    public final Runnable task;
    public final MultiKindHolder listenerRemover;
    public final ExecutorHolder owner;

    public ExecutorDispatchRunnable(ExecutorHolder owner, Runnable runnable, MultiKindHolder listenerRemover, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = runnable;
        this.listenerRemover = listenerRemover;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        MultiKindHolder multiKindHolder = this.listenerRemover;
        Runnable runnable = this.task;
        ExecutorHolder executorHolder = this.owner;
        // The mapping is not one to one by value: kind 0 stays 0, kind 1 becomes 2, and any other
        // kind becomes 1.
        switch (kind) {
            case 0:
                executorHolder.executor.execute(new DispatchedTask(runnable, multiKindHolder, (byte) 0));
                break;
            case 1:
                executorHolder.executor.execute(new DispatchedTask(runnable, multiKindHolder, (byte) 2));
                break;
            default:
                executorHolder.executor.execute(new DispatchedTask(runnable, multiKindHolder, (byte) 1));
                break;
        }
    }
}
