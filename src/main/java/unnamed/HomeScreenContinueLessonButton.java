/*
 * Stateless analytics event named home_scrn_continue_lesson_btn, normally used through INSTANCE.
 */
package unnamed;

public final class HomeScreenContinueLessonButton implements AnalyticsEvent2 {
    public static final HomeScreenContinueLessonButton INSTANCE = new HomeScreenContinueLessonButton();

    @Override
    public String getName() {
        return "home_scrn_continue_lesson_btn";
    }

        public boolean equals(Object object) {
            // Equality is by type alone, which is consistent with the fixed hashCode, so any
            // instance equals INSTANCE.
            return this == object || (object instanceof HomeScreenContinueLessonButton);
        }

    public int hashCode() {
    return 1838196622;
    }

        public String toString() {
            return "HomeScreenContinueLessonButton";
        }
}
