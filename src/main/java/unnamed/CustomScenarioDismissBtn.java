/*
 * A singleton analytics event whose name is the fixed tag for dismissing the custom scenario
 * screen.
 */
package unnamed;

public final class CustomScenarioDismissBtn implements com.rentavo.analytics.AnalyticsEvent {
  public static final CustomScenarioDismissBtn INSTANCE = new CustomScenarioDismissBtn();
  private static final String tag = "custom_scenario_scrn_dismiss_btn";

  @Override
  public final String getName() {
    return tag;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Equality goes by type alone, so any instance equals INSTANCE, matching the constant hash
    // code below.
    if (!(obj instanceof CustomScenarioDismissBtn)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return 806894053;
  }

  @Override
  public final String toString() {
    return "CustomScenarioDismissBtn";
  }
}
