/*
 * Builds a lookup table once, during class initialization, indexed by OpeningContext ordinal; its
 * entries give the switch case numbers 1 through 12. Switch code reading this table branches on
 * the stored number rather than on the raw ordinal, so the case numbers stay tied to the right
 * constants even if the enum's declaration order changes.
 */
package unnamed;

import com.rentavo.analytics.AnalyticsEvent;

// Maps each paywall opening context's ordinal to the case index used by switch statements.
public abstract class PaywallOpeningContextSwitchMap {
    public static final int[] $SwitchMap$com$rentavo$analytics$AnalyticsEvent$PaywallScreen$OpeningContext;

    static {
        // Sized from values() so every constant has a slot; a constant not listed below keeps 0,
        // which matches no case number.
        int[] caseIndexes = new int[AnalyticsEvent.PaywallScreen.OpeningContext.values().length];
        try {
            // Each assignment is wrapped separately, so if a constant is missing at run time the
            // NoSuchFieldError is swallowed, that slot stays 0, and the rest of the table still
            // fills in.
            caseIndexes[AnalyticsEvent.PaywallScreen.OpeningContext.onboarding.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[AnalyticsEvent.PaywallScreen.OpeningContext.home.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[AnalyticsEvent.PaywallScreen.OpeningContext.home_before_lesson.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[AnalyticsEvent.PaywallScreen.OpeningContext.settings.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[AnalyticsEvent.PaywallScreen.OpeningContext.settings_before_lesson.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[AnalyticsEvent.PaywallScreen.OpeningContext.home_after_lesson.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[AnalyticsEvent.PaywallScreen.OpeningContext.settings_after_lesson.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[AnalyticsEvent.PaywallScreen.OpeningContext.lessons.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[AnalyticsEvent.PaywallScreen.OpeningContext.classic_lesson.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[AnalyticsEvent.PaywallScreen.OpeningContext.scenario.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[AnalyticsEvent.PaywallScreen.OpeningContext.content_based.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndexes[AnalyticsEvent.PaywallScreen.OpeningContext.practice.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned only after every entry has been set.
        $SwitchMap$com$rentavo$analytics$AnalyticsEvent$PaywallScreen$OpeningContext = caseIndexes;
    }
}
