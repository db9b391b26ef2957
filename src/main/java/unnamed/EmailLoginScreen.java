/*
 * Stateless analytics event that names the email login screen. One shared INSTANCE is used, and
 * every instance compares equal to every other.
 */
package unnamed;

public final class EmailLoginScreen implements AnalyticsEvent2 {
    public static final EmailLoginScreen INSTANCE = new EmailLoginScreen();

    @Override
    public final String getName() {
        return "email_login_scrn";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailLoginScreen)) {
            return false;
        }
        return true;
    }

    /**
     * The constant hash matches equals, which treats any two instances as equal.
     */
    public final int hashCode() {
        return 1744510827;
    }

    public final String toString() {
        return "EmailLoginScreen";
    }
}
