/*
 * Singleton analytics event named "suggestion_bubble_play", whose toString gives a separate
 * display label.
 */
package unnamed;

public final class SuggestionBubblePlay implements com.rentavo.analytics.AnalyticsEvent {
    public static final SuggestionBubblePlay INSTANCE = new SuggestionBubblePlay();

    @Override
    public final String getName() {
        return "suggestion_bubble_play";
    }

    /**
     * Every instance equals every other and shares one fixed hash code, which matches this
     * equality.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestionBubblePlay)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -600594058;
    }

    @Override
    public final String toString() {
        return "SuggestionBubblePlay";
    }
}
