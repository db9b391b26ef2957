/*
 * Zero-argument function that, when invoked, passes the stored int to the wrapped one-argument
 * function and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntConsumerThunk implements Function0 {
    public final int value;
    public final Function1 function;
    public final byte kind;

    public IntConsumerThunk(Function1 function1, int i, byte b) {
        this.kind = b;
        this.function = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        int value = this.value;
        Function1 function = this.function;
        // All three branches make the same call, so kind never changes the result; the int is
        // boxed to an Integer for the call.
        switch (kind) {
            case 0:
                function.invoke(value);
                return Unit.INSTANCE;
            case 1:
                function.invoke(value);
                return Unit.INSTANCE;
            default:
                function.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
