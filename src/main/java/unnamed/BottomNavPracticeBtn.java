package unnamed;

/** The bottom bar's practice tab was tapped (MainFlowDestinationListener); named as the home tab's event is. */
public final class BottomNavPracticeBtn implements com.rentavo.analytics.AnalyticsEvent {
  public static final BottomNavPracticeBtn INSTANCE = new BottomNavPracticeBtn();

  @Override
  public final String getName() {
    return "tabbar_practice_btn";
  }

  @Override
  public final String toString() {
    return "BottomNavPracticeBtn";
  }
}
