/*
 * Cancellable continuation tied to a job; when asked for the cause of a parent's cancellation, p
 * prefers the job's own failure.
 */
package unnamed;

public final class AwaitContinuation extends CancellableContinuationImpl {
    public final kotlinx.coroutines.c job;

    public AwaitContinuation(ResumableCallback resumableCallback, kotlinx.coroutines.c job) {
        super(1, resumableCallback);
        this.job = job;
    }

    @Override
    public final String nameString() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable p(kotlinx.coroutines.c parent) {
        // Order matters: a finishing state's non-null root cause wins, then an exception state's
        // cause, and only otherwise the parent's generic cancellation exception.
        Object state = this.job.I();
        if (state instanceof Finishing) {
            Throwable rootCause = ((Finishing) state).getRootCause();
            if (rootCause != null) {
                return rootCause;
            }
        }
        if (state instanceof ExceptionState) {
            return ((ExceptionState) state).cause;
        }
        return parent.getCancellationException();
    }
}
