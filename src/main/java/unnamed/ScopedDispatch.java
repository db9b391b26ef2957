/*
 * Binds one fixed argument to a DispatchTarget, so each dispatch passes that argument, the event
 * and the context to target.invoke.
 */
package unnamed;

public final class ScopedDispatch implements EventHandler {
    public final DispatchTarget target;
    public final Object argument;

    public ScopedDispatch(DispatchTarget target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispatch(DispatchEvent event, DispatchContext context) {
        target.invoke(argument, event, context);
    }
}
