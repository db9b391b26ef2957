/*
 * Builds a lookup table from each paywall opening context's ordinal to a case number from 1 to 12,
 * in the form Java uses for switch statements over an enum. The array is sized to the enum's
 * constant count at run time. Each write is guarded, so a constant missing at run time raises
 * NoSuchFieldError, which is swallowed and leaves that slot at 0.
 */
package unnamed;

import com.rentavo.analytics.AnalyticsEvent$PaywallScreen$OpeningContext;

public abstract class PaywallContextOrdinals {
    /**
     * Indexed by ordinal. A 0 means the constant has no listed case, so a switch reading this
     * table goes to its default branch.
     */
    public static final int[] $SwitchMap$com$rentavo$analytics$AnalyticsEvent$PaywallScreen$OpeningContext;

    static {
        // Sizing from values() instead of a fixed 12 means any constants beyond the twelve listed
        // get slot 0 instead of causing an out-of-bounds write.
        int[] is = new int[AnalyticsEvent$PaywallScreen$OpeningContext.values().length];
        try {
            // Each mapping sits in its own try block, so one missing constant cannot stop the rest
            // from being filled.
            is[AnalyticsEvent$PaywallScreen$OpeningContext.practice.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnalyticsEvent$PaywallScreen$OpeningContext.classic_lesson.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnalyticsEvent$PaywallScreen$OpeningContext.scenario.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnalyticsEvent$PaywallScreen$OpeningContext.content_based.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnalyticsEvent$PaywallScreen$OpeningContext.lessons.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnalyticsEvent$PaywallScreen$OpeningContext.home.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnalyticsEvent$PaywallScreen$OpeningContext.home_before_lesson.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnalyticsEvent$PaywallScreen$OpeningContext.home_after_lesson.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnalyticsEvent$PaywallScreen$OpeningContext.onboarding.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnalyticsEvent$PaywallScreen$OpeningContext.settings.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnalyticsEvent$PaywallScreen$OpeningContext.settings_before_lesson.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[AnalyticsEvent$PaywallScreen$OpeningContext.settings_after_lesson.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // The table is assigned only after every slot is written, as part of class initialisation.
        $SwitchMap$com$rentavo$analytics$AnalyticsEvent$PaywallScreen$OpeningContext = is;
    }
}
