/*
 * Wraps a ComposableSwitchLambda2 as a java.util.function.BiFunction; apply passes both arguments
 * to invoke and casts the result to Integer.
 */
package unnamed;

import java.util.function.BiFunction;

public final class BiFunctionAdapter implements BiFunction {
    public final ComposableSwitchLambda2 function;

    public BiFunctionAdapter(ComposableSwitchLambda2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object first, Object second) {
        // A result that is not an Integer throws ClassCastException here rather than later at the
        // caller.
        return (Integer)this.function.invoke(first, second);
    }
}
