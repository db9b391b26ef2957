/*
 * Analytics event with no data, named "lsn_story_scrn_dismiss" and shared through INSTANCE. equals
 * treats every instance of the class as equal, matching the constant hashCode.
 */
package unnamed;

public final class LessonStoriesDismiss implements com.rentavo.analytics.AnalyticsEvent {
    public static final LessonStoriesDismiss INSTANCE = new LessonStoriesDismiss();

    @Override
    public final String getName() {
        return "lsn_story_scrn_dismiss";
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LessonStoriesDismiss)) return false;
        return true;
    }
    
    @Override
    public final int hashCode() {
        return -796223359;
    }
    
    @Override
    public final String toString() {
        return "LessonStoriesDismiss";
    }
}
