/*
 * Exposes LessonEvents.instance as the interface constant DEFAULTS.
 */
package unnamed;

public interface DefaultsHolder {
    LessonEvents DEFAULTS = LessonEvents.instance;
}
