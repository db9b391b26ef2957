/*
 * A singleton analytics event whose name is the fixed tab bar home button tag.
 */
package unnamed;

public final class BottomNavHomeBtn implements com.rentavo.analytics.AnalyticsEvent {
  public static final BottomNavHomeBtn INSTANCE = new BottomNavHomeBtn();
  private static final String tag = "tabbar_home_btn";

  @Override
  public final String getName() {
    return tag;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Equality goes by type alone, so every instance equals INSTANCE, and the constant hash code
    // stays consistent with that.
    if (!(obj instanceof BottomNavHomeBtn)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return 1747063383;
  }

  @Override
  public final String toString() {
    return "BottomNavHomeBtn";
  }
}
