/*
 * A three-argument callback that casts its arguments to a Throwable, a
 * WindowInsetsAnimationController and a CoroutineContext, then returns Unit without acting on
 * them. An argument of another type makes its cast throw ClassCastException.
 */
package unnamed;

import android.view.WindowInsetsAnimationController;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class NoOpInsetsAnimationHandler implements InvokeFunction3 {
    @Override
    public final Object invoke(Object throwable, Object windowInsetsAnimationController, Object coroutineContext) {
        Throwable error = (Throwable) throwable;
        WindowInsetsAnimationController controller = (WindowInsetsAnimationController) windowInsetsAnimationController;
        CoroutineContext context = (CoroutineContext) coroutineContext;
        return Unit.INSTANCE;
    }
}
