/*
 * Deferred click handler: when invoked, it wraps the stored Integer in an event object chosen by
 * kind, passes that event to the stored callback, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickEventAction implements Function0 {
    public final byte kind;
    public final Function1 callback;
    public final Integer value;

    public ClickEventAction(Function1 function1, Integer num, byte kind) {
        this.kind = kind;
        this.callback = function1;
        this.value = num;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Integer num = this.value;
        Function1 function1 = this.callback;
        // kind 0 gives ButtonClickEvent and 1 gives a WrappedClickEvent around a ClickValue; every
        // other value, such as 2 or -1, falls through to ItemClickEvent.
        switch (kind) {
            case 0:
                function1.invoke(new ButtonClickEvent(num));
                return Unit.INSTANCE;
            case 1:
                function1.invoke(new WrappedClickEvent(new ClickValue(num)));
                return Unit.INSTANCE;
            default:
                function1.invoke(new ItemClickEvent(num));
                return Unit.INSTANCE;
        }
    }
}
