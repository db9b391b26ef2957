/*
 * Builds, once at class initialization, lookup tables that turn an enum constant's ordinal into a
 * small case number for later branching. Each table is an int array sized to its enum's constant
 * count, so every ordinal has a slot, and slots never assigned keep 0. Only the discount-source
 * and opening-context tables are published; the plan, footer, video and dismisser-discount tables
 * are filled the same way in local arrays. Every assignment sits in its own try, so a
 * NoSuchFieldError skips just that slot instead of failing class initialization.
 */
package unnamed;

import com.rentavo.analytics.AnalyticsEvent$PaywallScreen$OpeningContext;
import com.rentavo.domain.entities.DismissersDiscountType;
import com.rentavo.domain.entities.enums.PaywallCTAFooterVariants;
import com.rentavo.domain.entities.enums.PaywallVideoVariant;
import com.rentavo.domain.usecase.PaywallDiscountSource;
import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType;

public abstract class PaywallSwitchMaps {
    /**
     * Ordinal 0 maps to 1 and ordinal 1 maps to 2.
     */
    public static final int[] discountSourceSwitchMap;
    /**
     * Keyed by OpeningContext ordinal, giving 1 for onboarding through 12 for practice in the
     * order listed below.
     */
    public static final int[] openingContextSwitchMap;

    static {
        int[] planUiTypeMap = new int[PlanUiType.values().length];
        try {
            // Plan ordinals map as 0 to 1, 2 to 2 and 1 to 3, so the case numbers do not follow
            // ordinal order.
            planUiTypeMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Reading PlanUiType.Year inside the try means that, if the constant were absent at
            // run time, the NoSuchFieldError would skip this slot.
            PlanUiType type = PlanUiType.Year;
            planUiTypeMap[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            PlanUiType type = PlanUiType.Year;
            planUiTypeMap[1] = 3;
        } catch (NoSuchFieldError ignored) {}
        int[] footerVariantMap = new int[PaywallCTAFooterVariants.values().length];
        try {
            footerVariantMap[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Reading the Companion field inside the try ties this slot to that field being
            // present; a NoSuchFieldError skips it.
            PaywallCTAFooterVariantsCompanion companion = PaywallCTAFooterVariants.Companion;
            footerVariantMap[0] = 2;
        } catch (NoSuchFieldError ignored) {}
        int[] videoVariantMap = new int[PaywallVideoVariant.values().length];
        try {
            videoVariantMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            PaywallVideoVariantCompanion companion = PaywallVideoVariant.Companion;
            videoVariantMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        int[] discountSourceMap = new int[PaywallDiscountSource.values().length];
        try {
            discountSourceMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            PaywallDiscountSource source = PaywallDiscountSource.ENTRY;
            discountSourceMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        // Published before the dismisser and opening-context tables are built, and final once set.
        discountSourceSwitchMap = discountSourceMap;
        int[] dismissersDiscountMap = new int[DismissersDiscountType.values().length];
        try {
            dismissersDiscountMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            DismissersDiscountTypeCompanion companion = DismissersDiscountType.Companion;
            dismissersDiscountMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        int[] openingContextMap = new int[AnalyticsEvent$PaywallScreen$OpeningContext.values().length];
        try {
            // Looks up the ordinal at run time, so a reordered enum still maps onboarding to 1;
            // only a missing constant, caught below, leaves its slot 0.
            openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.onboarding.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.home.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.home_before_lesson.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.home_after_lesson.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.settings.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.settings_before_lesson.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.settings_after_lesson.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.lessons.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.classic_lesson.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.scenario.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.content_based.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.practice.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        // Any constant not named above keeps 0 in this table.
        openingContextSwitchMap = openingContextMap;
    }
}
