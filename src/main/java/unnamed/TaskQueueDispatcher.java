/*
 * Base coroutine dispatcher with a lazily created FIFO task queue and a packed reference count.
 * Subclasses supply getNextTime and shutdown. runNextTask removes and runs one queued task per
 * call.
 */
package unnamed;

public abstract class TaskQueueDispatcher extends CoroutineDispatcherBase {

    public static final int DEFAULT_FLAGS = 0;

    public FrameQueue queue;

    /**
     * Holds two counts in one long: calls with flag true move it by 2^32, and calls with flag
     * false move it by 1.
     */
    public long refCount;
    public boolean closing;

    public abstract long getNextTime();
    public abstract void shutdown();


    @Override
    public final CoroutineDispatcherBase limitedParallelism(int i) {
        DispatcherUtils.checkParallelism(i);
        // Validates the limit and returns this same dispatcher for any value that passes.
        return this;
    }

    public final void decrementRef(boolean flag) {
        this.refCount -= flag ? 0x100000000L : 1L;

        // For example, incrementRef(false) then decrementRef(false) leaves 0 with closing set, so
        // shutdown runs.
        if(this.refCount <= 0 && this.closing){
            this.shutdown();
        }
    }

    public final void enqueue(QueuedTask task) {
        FrameQueue queue0 = this.queue;

        if(queue0 == null){
            queue0 = new FrameQueue();
            this.queue = queue0;
        }
        queue0.addLast(task);
    }

    public final void incrementRef(boolean flag) {
        this.refCount += flag ? 0x100000000L : 1L;
        // Only increments with flag false set closing, and nothing here clears it.
        if(!flag) this.closing = true;
    }

    public final boolean runNextTask() {
        FrameQueue queue0 = this.queue;

        // Returns false both when no queue has been created yet and when it is empty.
        if(queue0 == null) return false;

        QueuedTask task = (QueuedTask) queue0.removeFirstOrNull();

        if(task == null) return false;
        task.run();
        return true;
    }

}
