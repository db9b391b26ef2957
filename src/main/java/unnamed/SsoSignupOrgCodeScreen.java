/*
 * Analytics event with the fixed name "sso_signup_org_code_scrn", shared through INSTANCE.
 */
package unnamed;

public final class SsoSignupOrgCodeScreen implements AnalyticsEvent2, AnalyticsEventWithLoginMethod {
    public static final SsoSignupOrgCodeScreen INSTANCE = new SsoSignupOrgCodeScreen();

    @Override
    public final String getName() {
        return "sso_signup_org_code_scrn";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this class equals any other, and hashCode returns one constant, so equal
        // objects always share a hash.
        if (!(obj instanceof SsoSignupOrgCodeScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -324327448;
    }

    @Override
    public final String toString() {
        return "SsoSignupOrgCodeScreen";
    }
}
