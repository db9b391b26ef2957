/*
 * Function2 acting as the restart lambda for two onboarding list items. Kind 0 calls
 * SelectableItemContainer; kind 1, or any other value, calls ClickableListItem. Both calls receive
 * the same eight arguments in the same order. The two constructors differ only in parameter order
 * and the kind they set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingListItemLambda implements Function2 {
    public final byte kind;
    public final ValueState modifier;
    public final Modifier2 textStyle;
    public final boolean navigator;
    public final StateHolder6 changed;
    public final SubchannelPicker colors;
    public final Function1 enabled;
    /**
     * Changed flags from the caller. invoke sets bit 1 before updateChangedFlags, so 2 becomes 3.
     */
    public final int onSelect;

    public OnboardingListItemLambda(ValueState modifier, boolean navigator, Modifier2 textStyle, Function1 enabled, StateHolder6 changed, SubchannelPicker colors, int onSelect) {
        kind = 0;
        this.modifier = modifier;
        this.navigator = navigator;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.changed = changed;
        this.colors = colors;
        this.onSelect = onSelect;
    }

    public OnboardingListItemLambda(ValueState modifier, Modifier2 textStyle, boolean navigator, StateHolder6 changed, SubchannelPicker colors, Function1 enabled, int onSelect) {
        kind = 1;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.navigator = navigator;
        this.changed = changed;
        this.colors = colors;
        this.enabled = enabled;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        int $changed = onSelect;
        switch (kind) {
    case 0:
        // The Integer argument is only null-checked, and its value is not used.
        Composer $composer = (Composer) arg;
        ((Integer) arg2).getClass();
        com.rentavo.presentation.ui.composeviews.onboardinglistitem.OnboardingListItemViews.SelectableItemContainer(ComposeUtils2.updateChangedFlags($changed | 1), $composer, this.textStyle, colors, modifier, changed, enabled, navigator);
        return Unit.INSTANCE;

default:
        Composer $composer2 = (Composer) arg;
        ((Integer) arg2).getClass();
        com.rentavo.presentation.ui.composeviews.onboardinglistitem.OnboardingListItemKt.ClickableListItem(ComposeUtils2.updateChangedFlags($changed | 1), $composer2, this.textStyle, colors, modifier, changed, enabled, navigator);
        return Unit.INSTANCE;
}
    }
}
