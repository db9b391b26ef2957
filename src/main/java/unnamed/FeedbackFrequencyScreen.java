/*
 * Analytics event with no data, named "feedback_freq_scrn" and shared through INSTANCE. equals
 * accepts any instance of the class and hashCode is constant, so every instance counts as equal.
 */
package unnamed;

public final class FeedbackFrequencyScreen implements AnalyticsEvent {
    public static final FeedbackFrequencyScreen INSTANCE = new FeedbackFrequencyScreen();

    @Override
    public final String getEventName() {
        return "feedback_freq_scrn";
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FeedbackFrequencyScreen)) return false;
        return true;
    }
    
    @Override
    public final int hashCode() {
        return -2130979087;
    }
    
    @Override
    public final String toString() {
        return "FeedbackFrequencyScreen";
    }
}
