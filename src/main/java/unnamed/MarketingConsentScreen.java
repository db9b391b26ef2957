/*
 * Represents a single analytics event for the consent screen, with a fixed event name.
 */
package unnamed;

public final class MarketingConsentScreen implements AnalyticsEvent2 {
   public static final MarketingConsentScreen INSTANCE = new MarketingConsentScreen();

   @Override
   public String getName() {
      return "onboarding_consent_screen";
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any instance of this class counts as equal, so a stray second instance still matches
         // INSTANCE.
         return !(other instanceof MarketingConsentScreen) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      // A fixed hash keeps all equal instances hashing alike.
      return 314792594;
   }

   public String toString() {
      return "MarketingConsentScreen";
   }
}
