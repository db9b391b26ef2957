/*
 * Holds one disposable made by a factory. onRelease invokes the factory with
 * ComposeUtils2.effectScope and keeps the result. onStop disposes it and clears the field, and
 * onStart does nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DisposableBinding implements LifecycleListener {
    public ActionModeCallback disposable;
    public final Function1 factory;

    public DisposableBinding(Function1 function1) {
        this.factory = function1;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        ActionModeCallback actionModeCallback = this.disposable;
        // When the field is null, because onRelease has not run or onStop already cleared it,
        // onStop only reassigns null.
        if (actionModeCallback != null) {
            actionModeCallback.dispose();
        }
        this.disposable = null;
    }

    @Override
    public final void onRelease() {
        this.disposable = (ActionModeCallback) this.factory.invoke(ComposeUtils2.effectScope);
    }
}
