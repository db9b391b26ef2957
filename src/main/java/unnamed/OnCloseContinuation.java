/*
 * Job node that hands the cancellation cause to a stored handler and reports itself as never
 * removable.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class OnCloseContinuation extends ParentJobNode {
    public final Function1 handler;

    public OnCloseContinuation(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final boolean isRemovable() {
        return false;
    }

    @Override
    public final void onCancellation(Throwable th) {
        this.handler.invoke(th);
    }
}
