/*
 * Holds back a StreamListener's callbacks until the volatile ready flag is true. While it is
 * false, each callback is wrapped in a task object and appended to pendingRunnables in arrival
 * order under this object's lock. Once it is true, tasks run at once on the calling thread.
 * messagesAvailable and onReady check the flag before building a task and call the delegate
 * directly when it is set. headersRead and closed always go through runOrQueue.
 */
package unnamed;

import io.grpc.internal.ClientStreamListener$RpcProgress;

import java.util.ArrayList;
import java.util.List;

public final class BufferingStreamListener implements StreamListener {
    public final StreamListener delegate;
    public List pendingRunnables = new ArrayList();
    /**
     * Volatile so the unlocked checks in messagesAvailable and onReady see the latest value;
     * runOrQueue reads it again under the lock.
     */
    public volatile boolean ready;

    public BufferingStreamListener(StreamListener streamListener) {
        this.delegate = streamListener;
    }

    /**
     * The check and the append share one lock, so each task is either queued or run, never both;
     * the run itself happens after the lock is released.
     */
    public final void runOrQueue(Runnable runnable) {
        synchronized (this) {
            if (!this.ready) {
                this.pendingRunnables.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    @Override
    public final void messagesAvailable(ReadableBuffer buffer) {
        if (this.ready) {
            this.delegate.messagesAvailable(buffer);
        } else {
            runOrQueue(new DelegatingTask(this, buffer, (byte) 14));
        }
    }

    @Override
    public final void headersRead(Metadata metadata) {
        runOrQueue(new DelegatingTask(this, metadata, (byte) 15));
    }

    @Override
    public final void onReady() {
        if (this.ready) {
            this.delegate.onReady();
        } else {
            runOrQueue(new DispatchRunnable2(this, (byte) 7));
        }
    }

    @Override
    public final void closed(Status2 status2, ClientStreamListener$RpcProgress clientStreamListener$RpcProgress, Metadata metadata) {
        runOrQueue(new DeferredCall(this, status2, clientStreamListener$RpcProgress, metadata, (byte) 2));
    }
}
