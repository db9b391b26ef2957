/*
 * Singleton analytics event with a fixed name. equals accepts any StreakScreenShareButton, and the
 * constant hashCode matches that. toString returns a short label that differs from getName.
 */
package unnamed;

public final class StreakScreenShareButton implements AnalyticsEvent2 {
    public static final StreakScreenShareButton instance = new StreakScreenShareButton();

    @Override
    public final String getName() {
        return "streak_scrn_share_btn";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreakScreenShareButton)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 504561689;
    }

    @Override
    public final String toString() {
        return "StreakScreenShareBtn";
    }
}
