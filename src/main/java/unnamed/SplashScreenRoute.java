package unnamed;

/**
 * Singleton route. Any SplashScreenRoute is equal to any other and they share one constant hash.
 * getName and toString return different strings. SplashFragment tracks it once per view set-up.
 */
public final class SplashScreenRoute implements AnalyticsEvent2, AnalyticsEventWithLoginMethod {
    public static final SplashScreenRoute INSTANCE = new SplashScreenRoute();

    @Override
    public final String getName() {
        return "splash_scrn";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof SplashScreenRoute;
    }

    @Override
    public final int hashCode() {
        return -1960383963;
    }

    @Override
    public final String toString() {
        return "SplashScreen";
    }
}
