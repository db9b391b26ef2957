/*
 * Singleton analytics event with a fixed name. equals accepts any SsoLoginEmailScreen, so every
 * instance equals the shared one, and the constant hashCode stays consistent with that. toString
 * returns the class name, which differs from the event name.
 */
package unnamed;

public final class SsoLoginEmailScreen implements AnalyticsEvent2, AnalyticsEventWithLoginMethod {
    public static final SsoLoginEmailScreen instance = new SsoLoginEmailScreen();

    @Override
    public final String getName() {
        return "sso_login_email_scrn";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SsoLoginEmailScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -536165508;
    }

    @Override
    public final String toString() {
        return "SsoLoginEmailScreen";
    }
}
