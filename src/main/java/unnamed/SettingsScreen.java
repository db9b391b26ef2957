/*
 * Singleton analytics event whose name is the fixed string settings_scrn. Any two SettingsScreen
 * instances are equal, and the hash is a constant, which keeps the two consistent.
 */
package unnamed;

public final class SettingsScreen implements AnalyticsEvent2 {
    public static final SettingsScreen INSTANCE = new SettingsScreen();

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SettingsScreen) && true;
        }
        return true;
    }

    @Override
    public final String getName() {
        return "settings_scrn";
    }

    public final int hashCode() {
        return -1917523359;
    }

    public final String toString() {
        return "SettingsScreen";
    }
}
