/*
 * Holds a shared instance and a toggle keyed lesson-reset.
 */
package unnamed;

public final class LessonEvents {
    public static final LessonEvents instance = new LessonEvents();
    public static final FeatureToggle lessonReset = new FeatureToggle("lesson-reset", "Lesson Reset");
}
