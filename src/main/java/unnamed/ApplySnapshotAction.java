/*
 * Wraps a snapshot handle as a pending action whose perform disposes the handle and then fails
 * with SnapshotApplyConflictException, passing on unchanged whatever was thrown.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotApplyConflictException;

public final class ApplySnapshotAction
extends PendingAction {
    public final SnapshotHandle delegate;

    public ApplySnapshotAction(SnapshotHandle delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void perform() {
        try {
            // If dispose itself throws, that throwable is what reaches the caller, not the
            // conflict exception.
            this.delegate.dispose();
            throw new SnapshotApplyConflictException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
