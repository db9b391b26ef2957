/*
 * Captures every argument of one OnboardingListItemKt.SelectableView call, so that
 * invoke(composer, changed) can run the same call again with only a new Composer. The fields are
 * passed through unchanged, in constructor order, ahead of the composer and the flags.
 */
package unnamed;

import com.rentavo.presentation.ui.composeviews.onboardinglistitem.OnboardingListItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingListItemContent implements Function2 {

    public final ValueState itemState;
    public final StateHolder6 itemStyle;
    public final Modifier2 itemColors;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final boolean enabled;
    public final StateHolder6 itemTint;
    public final SubchannelPicker itemShape;
    public final int changedFlags;

    public OnboardingListItemContent(ValueState itemState, StateHolder6 itemStyle, Modifier2 itemColors, Function1 onClick, Function1 onLongClick, boolean enabled, StateHolder6 itemTint, SubchannelPicker itemShape, int changedFlags) {
        this.itemState = itemState;
        this.itemStyle = itemStyle;
        this.itemColors = itemColors;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.itemTint = itemTint;
        this.itemShape = itemShape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The second argument is only null-checked through its Integer cast. Its value is not
        // used; the stored changedFlags take its place.
        Composer composer = (Composer)composerArg;
        ((Integer)changed).getClass();
        // OR with 1 sets the lowest bit of the stored flags before Buffer2.updateChangedFlags
        // converts them, e.g. stored 6 becomes 7, while 7 stays 7.
        int i = Buffer2.updateChangedFlags(this.changedFlags | 1);
        OnboardingListItemKt.SelectableView(this.itemState, this.itemStyle, this.itemColors, this.onClick, this.onLongClick, this.enabled, this.itemTint, this.itemShape, composer, i);
        // Returns Unit.INSTANCE because Function2 needs an object result.
        return Unit.INSTANCE;
    }
}
