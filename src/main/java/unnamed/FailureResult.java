/*
 * Result of a failed asynchronous operation; toString prints the cause's message, shown as null
 * when the cause has none.
 */
package unnamed;

public final class FailureResult extends AsyncResultBase {

    public final Throwable cause;

    public FailureResult(Throwable cause) {
        super();
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + cause.getMessage() + ")";
    }
}
