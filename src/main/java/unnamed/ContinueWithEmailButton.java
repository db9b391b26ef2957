/*
 * Analytics event for a login-method button, always named "continue_with_email_btn". Every
 * instance equals every other one and shares the same constant hash.
 */
package unnamed;

public final class ContinueWithEmailButton implements AnalyticsEvent2, AnalyticsEventWithLoginMethod {
   public static final ContinueWithEmailButton INSTANCE = new ContinueWithEmailButton();
   private static final String key = "continue_with_email_btn";

   @Override
   public final String getName() {
      return key;
   }

   @Override
   public final int hashCode() {
      // The hash is a fixed constant, which is consistent with equals treating all instances of
      // this class as equal.
      return 1533889007;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContinueWithEmailButton)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final String toString() {
      return "ContinueWithEmailButton";
   }
}
