/*
 * Static lookup table that turns each OpeningContext enum constant into a fixed case number, so a
 * switch can branch on a small int. The table is indexed by ordinal and sized to the enum's
 * constant count at runtime. Each slot is filled in its own try block, so a constant missing at
 * runtime is skipped and class initialization still succeeds.
 */
package unnamed;

import com.rentavo.analytics.AnalyticsEvent$PaywallScreen$OpeningContext;
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallTopImageType;

// Switch tables for the paywall enums
public abstract class PaywallMappings {
   /**
    * Maps an ordinal to a case number from 1 to 12; any ordinal that receives no assignment holds
    * 0.
    */
   public static final int[] $SwitchMap$com$rentavo$analytics$AnalyticsEvent$PaywallScreen$OpeningContext;

   static {
      int[] openingContextMap = new int[AnalyticsEvent$PaywallScreen$OpeningContext.values().length];
      try {
         // For example, if onboarding has ordinal 0, slot 0 becomes 1, and a switch that reads
         // this table goes to case 1.
         openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.onboarding.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.home.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.home_before_lesson.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.settings.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.settings_before_lesson.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.practice.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.classic_lesson.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.home_after_lesson.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.settings_after_lesson.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.lessons.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.scenario.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         openingContextMap[AnalyticsEvent$PaywallScreen$OpeningContext.content_based.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      // The field is assigned only after all twelve slots have been attempted.
      $SwitchMap$com$rentavo$analytics$AnalyticsEvent$PaywallScreen$OpeningContext = openingContextMap;
      int[] imageTypeMap = new int[PaywallTopImageType.values().length];
      try {
         imageTypeMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         PaywallTopImageType type = PaywallTopImageType.Avatar;
         imageTypeMap[3] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         PaywallTopImageType type = PaywallTopImageType.Avatar;
         imageTypeMap[4] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         PaywallTopImageType type = PaywallTopImageType.Avatar;
         imageTypeMap[1] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         PaywallTopImageType type = PaywallTopImageType.Avatar;
         imageTypeMap[2] = 5;
      } catch (NoSuchFieldError e) {}
   }
}
