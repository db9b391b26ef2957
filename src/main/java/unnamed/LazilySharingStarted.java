/*
 * Sharing strategy whose command wraps the scope in a FlowDispatch of kind 14 and which prints as
 * SharingStarted.Lazily.
 */
package unnamed;

public final class LazilySharingStarted implements SharingStarted {
    @Override // unnamed.SharingStarted
    public final EventFlow command(ScopeHandle scope) {
        return new FlowDispatch(scope, (byte) 14);
    }

    @Override
    public final String toString() {
        return "SharingStarted.Lazily";
    }
}
