/*
 * Singleton analytics event for the SSO signup email screen that also implements
 * AnalyticsEventWithLoginMethod. Equality is by type and the hash is a fixed constant.
 */
package unnamed;

public final class SsoSignupEmailScreenEvent implements AnalyticsEvent2, AnalyticsEventWithLoginMethod {
    public static final SsoSignupEmailScreenEvent INSTANCE = new SsoSignupEmailScreenEvent();

    @Override // unnamed.AnalyticsEvent2
    public String getName() {
        return "sso_signup_email_scrn";
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SsoSignupEmailScreenEvent);
    }

    public int hashCode() {
        return -1432905965;
    }

    public String toString() {
        return "SsoSignupEmailScreen";
    }
}
