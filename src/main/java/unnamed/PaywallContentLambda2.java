/*
 * Holds every argument of a paywall footer sheet and re-invokes it with the current composer. The
 * two constructors differ only in parameter order and set the variant: 0 draws
 * SubscriptionScreenKt.PaywallFooterSheet, and 1 draws ComposeHelpers.AlternatePaywallFooterSheet.
 */
package unnamed;

import com.rentavo.domain.entities.enums.PaywallCTAFooterVariants;
import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaywallContentLambda2 implements Function2 {
    public final byte variant;
    public final Modifier2 state;
    public final PaywallActions actions;
    public final PlanDiscountBanner discountBanner;
    public final PlanUiType planType;
    public final boolean selected;
    public final float fraction;
    public final Function1 onPrimaryCtaClick;
    public final Function1 onTermsOfUseClicked;
    public final PaywallCTAFooterVariants footerVariant;
    /**
     * The changed-flag bitmask from the composable call. On each invoke it is passed on through
     * updateChangedFlags with bit 0 forced on.
     */
    public final int changedFlags;

    public PaywallContentLambda2(Modifier2 state, PaywallActions actions, PlanDiscountBanner discountBanner, PlanUiType planType, boolean selected, float fraction, Function1 onPrimaryCtaClick, Function1 onTermsOfUseClicked, PaywallCTAFooterVariants footerVariant, int changedFlags) {
        this.variant = (byte) 0;
        this.state = state;
        this.actions = actions;
        this.discountBanner = discountBanner;
        this.planType = planType;
        this.selected = selected;
        this.fraction = fraction;
        this.onPrimaryCtaClick = onPrimaryCtaClick;
        this.onTermsOfUseClicked = onTermsOfUseClicked;
        this.footerVariant = footerVariant;
        this.changedFlags = changedFlags;
    }

    /**
     * The fields match the first constructor, with onPrimaryCtaClick moved before planType; only
     * the variant value, 1, tells the two apart.
     */
    public PaywallContentLambda2(Modifier2 state, PaywallActions actions, PlanDiscountBanner discountBanner, Function1 onPrimaryCtaClick, PlanUiType planType, boolean selected, float fraction, Function1 onTermsOfUseClicked, PaywallCTAFooterVariants footerVariant, int changedFlags) {
        this.variant = (byte) 1;
        this.state = state;
        this.actions = actions;
        this.discountBanner = discountBanner;
        this.onPrimaryCtaClick = onPrimaryCtaClick;
        this.planType = planType;
        this.selected = selected;
        this.fraction = fraction;
        this.onTermsOfUseClicked = onTermsOfUseClicked;
        this.footerVariant = footerVariant;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ComposerScope composer = (ComposerScope) obj;
                // ORing with 1 sets the lowest bit before the flags are passed on; for example,
                // changedFlags 0b110 becomes 0b111.
                SubscriptionScreenKt.PaywallFooterSheet(this.fraction, ComposeUtils2.updateChangedFlags(this.changedFlags | 1), composer, this.state, this.discountBanner, this.actions, this.footerVariant, this.planType, this.onPrimaryCtaClick, this.onTermsOfUseClicked, this.selected);
                return Unit.INSTANCE;
            default:
                ComposerScope composer2 = (ComposerScope) obj;
                ComposeHelpers.AlternatePaywallFooterSheet(this.fraction, ComposeUtils2.updateChangedFlags(this.changedFlags | 1), composer2, this.state, this.discountBanner, this.actions, this.footerVariant, this.planType, this.onPrimaryCtaClick, this.onTermsOfUseClicked, this.selected);
                return Unit.INSTANCE;
        }
    }
}
