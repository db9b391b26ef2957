/*
 * Wraps a one-argument Kotlin callback and its Language argument as a no-argument function, so the
 * call can be run later with the stored value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {

    public final byte variant;
    public final Function1 callback;
    public final Language argument;

    public CallbackInvoker(Function1 function1, Language language, byte b2) {
        super();
        this.variant = b2;
        this.callback = function1;
        this.argument = language;
    }

    @Override
    public final Object invoke() {
        // Every variant value, 0 or otherwise, passes the stored argument to the callback once and
        // returns Unit, discarding whatever the callback returned.
        switch (variant) {
            case 0: {
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            }
            default:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
