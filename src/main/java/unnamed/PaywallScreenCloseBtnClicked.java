/*
 * Analytics event singleton for the paywall close button, named paywall_scrn_dismiss_btn, with a
 * single property dismiss_scrn_loc set to top_right_x. Every instance is equal to every other, so
 * hashCode and toString are fixed constants.
 */
package unnamed;

import java.util.Map;

public final class PaywallScreenCloseBtnClicked implements com.rentavo.analytics.AnalyticsEvent {
   public static final PaywallScreenCloseBtnClicked INSTANCE = new PaywallScreenCloseBtnClicked();
   public static final Map properties;

   @Override
   public String getName() {
      return "paywall_scrn_dismiss_btn";
   }

   @Override
   public Map getProperties() {
      return properties;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof PaywallScreenCloseBtnClicked;
      }
   }

   @Override
   public int hashCode() {
      return 1102206295;
   }

   @Override
   public String toString() {
      return "PaywallScreenCloseBtnClicked";
   }

   static {
      // Built once when the class loads and shared by all getProperties calls.
      properties = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("dismiss_scrn_loc", "top_right_x"));
   }
}
