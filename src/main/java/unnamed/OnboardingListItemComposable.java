/*
 * Function2 that calls OnboardingListItemViews.ImageLabel again with the arguments captured at
 * construction. It takes the composer from its first argument and uses the second only in a null
 * check.
 */
package unnamed;

import com.rentavo.presentation.ui.composeviews.onboardinglistitem.OnboardingListItemViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingListItemComposable implements Function2 {
    public final o76 modifier;
    public final int titleRes;
    public final int iconRes;
    public final String text;
    public final boolean selected;
    public final z09 callback;
    public final int changedFlags;

    public OnboardingListItemComposable(o76 modifier, int titleRes, int iconRes, String text, boolean selected, z09 callback, int changedFlags) {
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.text = text;
        this.selected = selected;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object composer, Object changed) {
        ou1 composer1 = (ou1) composer;
        ((Integer) changed).getClass();
        // The stored flags are OR-ed with 1, passed through nf4.Y, and then handed on as
        // ImageLabel's changed flags.
        int changedFlags = nf4.Y(this.changedFlags | 1);
        OnboardingListItemViews.ImageLabel(modifier, titleRes, iconRes, text, selected, callback, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
