/*
 * Function0 that calls onStart on its target when kind is 0 and onCancel for any other kind.
 * Either way it returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartOrCancelAction implements Function0 {
    public final byte kind;
    public final CancelListener target;

    public StartOrCancelAction(CancelListener target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        CancelListener target = this.target;
        switch (b) {
            case 0:
                target.onStart();
                return Unit.INSTANCE;
            default:
                target.onCancel();
                return Unit.INSTANCE;
        }
    }
}
