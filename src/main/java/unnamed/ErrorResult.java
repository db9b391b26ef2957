/*
 * Immutable Subscription value holding a millisecond timestamp, the Throwable that occurred and an
 * associated Job.
 */
package unnamed;

public final class ErrorResult implements Subscription {
    public final long timestampMillis;
    public final Throwable cause;
    public final Job details;

    public ErrorResult(long timestampMillis, Throwable cause, Job details) {
        this.timestampMillis = timestampMillis;
        this.cause = cause;
        this.details = details;
    }
}
