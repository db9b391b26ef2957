/*
 * A no-argument action that passes one fixed event object to the stored callback and returns Unit.
 * kind picks the event: 0 and 1 give PrimaryEvent, 2 gives SecondaryEvent, 3 gives TertiaryEvent
 * and any other value gives FallbackEvent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SingletonActionInvoker implements Function0 {
    public final byte kind;
    public final Function1 callback;

    public SingletonActionInvoker(Function1 callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(PrimaryEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(PrimaryEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(SecondaryEvent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(TertiaryEvent.INSTANCE);
                return Unit.INSTANCE;
            // Covers every kind above 3 and every negative kind.
            default:
                this.callback.invoke(FallbackEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
