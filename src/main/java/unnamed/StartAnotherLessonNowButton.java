/*
 * Singleton analytics event named "start_another_lesson_now_btn". Its toString returns a different
 * label from this name.
 */
package unnamed;

public final class StartAnotherLessonNowButton implements AnalyticsEvent2 {
    public static final StartAnotherLessonNowButton INSTANCE = new StartAnotherLessonNowButton();

    @Override
    public final String getName() {
        return "start_another_lesson_now_btn";
    }

    /**
     * Any instance of this class equals any other, and hashCode returns a constant, which keeps
     * the two consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartAnotherLessonNowButton)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -961521839;
    }

    @Override
    public final String toString() {
        return "StartAnotherLessonNowBtn";
    }
}
