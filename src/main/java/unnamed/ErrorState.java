/*
 * A DataResult that also carries the Throwable behind a failure.
 */
package unnamed;

public final class ErrorState extends DataResult {
    public final Throwable cause;

    public ErrorState(int i, Throwable th) {
        super(i);
        this.cause = th;
    }
}
