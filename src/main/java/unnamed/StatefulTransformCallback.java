/*
 * Function1 that ignores its argument and returns a new TransformStep for the stored
 * TransformState.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StatefulTransformCallback implements Function1 {
    public final byte kind;
    public final TransformState owner;

    public StatefulTransformCallback(TransformState transformState, byte kind) {
        this.kind = kind;
        this.owner = transformState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The step kind is inverted: kind 0 yields step 1, and any other kind yields step 0.
        switch (this.kind) {
            case 0:
                return new TransformStep(this.owner, (byte) 1);
            default:
                return new TransformStep(this.owner, (byte) 0);
        }
    }
}
