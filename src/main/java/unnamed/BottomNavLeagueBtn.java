package unnamed;

/** The bottom bar's league tab was tapped (MainFlowDestinationListener); named as the home tab's event is. */
public final class BottomNavLeagueBtn implements com.rentavo.analytics.AnalyticsEvent {
  public static final BottomNavLeagueBtn INSTANCE = new BottomNavLeagueBtn();

  @Override
  public final String getName() {
    return "tabbar_league_btn";
  }

  @Override
  public final String toString() {
    return "BottomNavLeagueBtn";
  }
}
