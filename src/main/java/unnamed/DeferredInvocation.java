/*
 * Defers a single call of action on a captured ExampleWordItem, and kind decides whether the item
 * itself or its value is passed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredInvocation implements Function0 {
    public final byte kind;
    public final ExampleWordItem argument;
    public final Function1 action;

    public DeferredInvocation(Function1 action, ExampleWordItem argument, byte kind) {
        this.kind = kind;
        this.action = action;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte kind = this.kind;
        ExampleWordItem exampleWordItem = this.argument;
        Function1 function1 = this.action;
        // Kind 0 passes the whole item; every other kind passes item.value, so kinds 1 and 7
        // behave alike.
        switch (kind) {
            case 0:
                function1.invoke(exampleWordItem);
                return Unit.INSTANCE;
            default:
                function1.invoke(exampleWordItem.value);
                return Unit.INSTANCE;
        }
    }
}
