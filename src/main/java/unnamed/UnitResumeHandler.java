/*
 * Job node that, when notified of cancellation, resumes the held continuation with Unit, so a
 * suspended caller continues normally rather than failing.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;

public final class UnitResumeHandler extends ParentJobNode {
    public final CancellableContinuation continuation;

    public UnitResumeHandler(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isRemovable() {
        // Returning false keeps this handler registered rather than letting it be removed.
        return false;
    }

    @Override
    public final void onCancellation(Throwable throwable) {
        Result.Companion companion = Result.Companion;
        // Unit passed straight to resumeWith counts as a successful result, since kotlin.Result
        // wraps success values without boxing.
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
