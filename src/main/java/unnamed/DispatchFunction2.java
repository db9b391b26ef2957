/*
 * A two-argument callback that re-renders one of two composable screen functions with the stored
 * block and screen state. Kind 0 goes through AppUtils.screenContent, and any other kind goes
 * through SdkUiHelpers.sdkContent. The first argument must be the Composer; the second, an
 * Integer, is only null-checked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchFunction2 implements Function2 {
    public final byte kind;
    public final Function0 block;
    public final ScreenState screenState;

    public DispatchFunction2(Function0 function0, ScreenState screenState, int i, byte b) {
        this.kind = b;
        this.block = function0;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The changed flags passed on always come from the constant 1, not from the
                // incoming Integer, so every call passes the same flags.
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                AppUtils.screenContent(this.block, this.screenState, composer, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SdkUiHelpers.sdkContent(this.block, this.screenState, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}
