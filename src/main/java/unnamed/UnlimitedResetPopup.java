/*
 * A stateless singleton analytics event with a fixed name.
 */
package unnamed;

public final class UnlimitedResetPopup implements com.rentavo.analytics.AnalyticsEvent {
   public static final UnlimitedResetPopup INSTANCE = new UnlimitedResetPopup();

   @Override
   public final String getName() {
      return "unlimited_reset_popup";
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Every UnlimitedResetPopup compares equal to every other, so the constant hash code
         // keeps equals and hashCode consistent.
         return !(other instanceof UnlimitedResetPopup) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return -1287820372;
   }

   @Override
   public final String toString() {
      return "UnlimitedResetPopup";
   }
}
