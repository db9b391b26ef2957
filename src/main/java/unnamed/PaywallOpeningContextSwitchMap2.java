/*
 * Builds, once at class load, a table from each OpeningContext ordinal to a fixed case number, so
 * a switch can index the array with ordinal() and branch on the numbers 1 to 12. The array is as
 * long as the enum's value count when the class loads. Any constant not assigned here keeps 0,
 * which matches none of the cases.
 */
package unnamed;

import com.rentavo.analytics.AnalyticsEvent;

/**
 * Maps each opening context's ordinal to a case number from 1 to 12, so switch statements stay
 * valid even if the enum's ordinals shift.
 */
public abstract class PaywallOpeningContextSwitchMap2 {
    /**
     * Indexed by ordinal: whatever ordinal home has, that slot holds 2.
     */
    public static final int[] $SwitchMap$com$rentavo$analytics$AnalyticsEvent$PaywallScreen$OpeningContext;

    static {
        // Sizing from values() at load time makes the array cover every constant of the enum in
        // use at runtime.
        int[] map = new int[AnalyticsEvent.PaywallScreen.OpeningContext.values().length];
        // Each assignment has its own try, so a constant missing at runtime leaves its entry 0
        // instead of failing class initialization.
        try {
            // Numbering starts at 1 so that 0 can mean a context with no case.
            map[AnalyticsEvent.PaywallScreen.OpeningContext.onboarding.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnalyticsEvent.PaywallScreen.OpeningContext.home.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnalyticsEvent.PaywallScreen.OpeningContext.settings.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnalyticsEvent.PaywallScreen.OpeningContext.lessons.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnalyticsEvent.PaywallScreen.OpeningContext.practice.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnalyticsEvent.PaywallScreen.OpeningContext.classic_lesson.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnalyticsEvent.PaywallScreen.OpeningContext.scenario.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnalyticsEvent.PaywallScreen.OpeningContext.content_based.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnalyticsEvent.PaywallScreen.OpeningContext.home_after_lesson.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnalyticsEvent.PaywallScreen.OpeningContext.home_before_lesson.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnalyticsEvent.PaywallScreen.OpeningContext.settings_before_lesson.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnalyticsEvent.PaywallScreen.OpeningContext.settings_after_lesson.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all twelve slots have been tried.
        $SwitchMap$com$rentavo$analytics$AnalyticsEvent$PaywallScreen$OpeningContext = map;
    }
}
