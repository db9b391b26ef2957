/*
 * Function1 whose behaviour depends on kind. Kind 0 returns a DisposableAction built over the
 * handler. Any other kind reads an animated number and, when the handler's
 * WindowInsetsAnimationController is present, sets that controller's insets from handler.c.q
 * applied to the current insets and the rounded value.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimationController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InsetsAnimationHandler implements Function1 {
    public final byte kind;
    public final androidx.compose.foundation.layout.b handler;

    public InsetsAnimationHandler(androidx.compose.foundation.layout.b bVar, byte b) {
        this.kind = b;
        this.handler = bVar;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        androidx.compose.foundation.layout.b bVar = this.handler;
        switch (b) {
            case 0:
                EffectScope effectScope = (EffectScope) obj;
                // The EffectScope argument is cast but not used.
                return new DisposableAction(bVar, (byte) 12);
            default:
                // The value is rounded to the nearest int before use, so 12.6 becomes 13.
                float r8 = ((Number) ((androidx.compose.animation.core.a) obj).d()).floatValue();
                WindowInsetsAnimationController windowInsetsAnimationController = bVar.e;
                // With no controller, nothing changes and Unit is still returned.
                if (windowInsetsAnimationController != null) {
                    Insets insets = WindowInsetsHelper.getCurrentInsets(windowInsetsAnimationController);
                    WindowInsetsHelper.setInsets(windowInsetsAnimationController, bVar.c.q(insets, Math.round(r8)));
                }
                return Unit.INSTANCE;
        }
    }
}
