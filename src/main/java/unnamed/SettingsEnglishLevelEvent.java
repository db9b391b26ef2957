/*
 * Stateless analytics event for the English level settings screen, used through the shared
 * INSTANCE.
 */
package unnamed;

public final class SettingsEnglishLevelEvent implements AnalyticsEvent2 {
    public static final SettingsEnglishLevelEvent INSTANCE = new SettingsEnglishLevelEvent();

    @Override
    public final String getName() {
        return "settings_english_level_scrn";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SettingsEnglishLevelEvent;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, which accepts any instance of this class.
        return 1530306293;
    }

    @Override
    public final String toString() {
        return "SettingsEnglishLevelScreen";
    }
}
