/*
 * Stores every argument of a ScreenContent call, together with two words of change flags, so
 * Compose can rerun it as a function of a composer and an int. Invoking it passes the stored
 * slots, values and styling to ScreenContentLambda4Helper.ScreenContent and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda4 implements Function2 {
    public final Modifier2 pageState;
    public final androidx.compose.runtime.internal.a contentSlot;
    public final SlotContent headerSlot;
    public final SlotContent footerSlot;
    public final androidx.compose.runtime.internal.a overlaySlot;
    public final BottomBarContent colorScheme;

    public final float elevation;
    public final InsetsValues2 shape;
    public final SizeValue onActionClick;
    public final PainterAnimationSpec typography;
    public final int flags;
    public final int extraFlags;

    public ScreenContentLambda4(Modifier2 pageState, androidx.compose.runtime.internal.a contentSlot, SlotContent headerSlot, SlotContent footerSlot, androidx.compose.runtime.internal.a overlaySlot, BottomBarContent bottomBarSlot, float elevation, InsetsValues2 shape, SizeValue onActionClick, PainterAnimationSpec typography, int flags, int extraFlags) {
        this.pageState = pageState;
        this.contentSlot = contentSlot;
        this.headerSlot = headerSlot;
        this.footerSlot = footerSlot;
        this.overlaySlot = overlaySlot;
        this.colorScheme = bottomBarSlot;
        this.elevation = elevation;
        this.shape = shape;
        this.onActionClick = onActionClick;
        this.typography = typography;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object n) {
        ((Integer) n).intValue();
        // The first flags word gets its low bit forced on before updateChangedFlags, so 0 goes in
        // as 1. The second word is passed to updateChangedFlags without the OR.
        int changed = ComposeUtils2.updateChangedFlags(this.flags | 1);
        int changed1 = ComposeUtils2.updateChangedFlags(this.extraFlags);
        // The argument order must match the helper's parameter order. colorScheme holds the value
        // that the constructor received as bottomBarSlot.
        ScreenContentLambda4Helper.ScreenContent(this.pageState, this.contentSlot, this.headerSlot, this.footerSlot, this.overlaySlot, this.colorScheme, this.elevation, this.shape, this.onActionClick, this.typography, (Composer) composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
