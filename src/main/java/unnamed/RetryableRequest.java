/*
 * Holds the state of one request: a fixed expiry time, scheduler and completion callback, plus
 * mutable cancellation and completion flags, the current job and the pending request handle.
 */
package unnamed;

public final class RetryableRequest implements Subscription {
    public final CompletionCallback callback;
    public boolean cancelled;
    public boolean completed;
    public JobHandle currentJob;
    public final long expiryTimeMillis;
    public RequestHandle pendingRequest;
    public final ChatScope scheduler;

    public RetryableRequest(long expiryTimeMillis, ChatScope scheduler, CompletionCallback callback) {
        this.expiryTimeMillis = expiryTimeMillis;
        this.scheduler = scheduler;
        this.callback = callback;
    }
}
