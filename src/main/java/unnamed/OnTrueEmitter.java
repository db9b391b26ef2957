/*
 * Flow collector that runs its stored action for every emitted true and ignores false; every
 * variant byte behaves the same way. emit returns Unit straight away and does not suspend.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnTrueEmitter implements FlowCollector {
    public final Function0 action;
    public final byte variant;

    public OnTrueEmitter(Function0 function0, byte b) {
        this.variant = b;
        this.action = function0;
    }

    @Override
    public final Object emit(Object obj, ResumableCallback resumableCallback) {
        switch (this.variant) {
            case 0:
                // Emitted values must be Booleans: a null fails on unboxing and any other type
                // fails the cast.
                if (((Boolean) obj).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) obj).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
