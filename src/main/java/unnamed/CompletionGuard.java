/*
 * Calls RecyclerFactory.report() unless the held outcome is a SuccessOutcome or a FailureOutcome.
 */
package unnamed;

public final class CompletionGuard implements CompletionHandler {
    public final Outcome2 source;

    public CompletionGuard(AbstractByteTree abstractByteTree, Outcome2 outcome2) {
        this.source = outcome2;
    }

    @Override
    public final void validateSource() {
        Outcome2 outcome2 = this.source;
        // A null source fails both instanceof tests, so it is reported too.
        if ((outcome2 instanceof SuccessOutcome) || (outcome2 instanceof FailureOutcome)) {
            return;
        }
        RecyclerFactory.report();
    }
}
