/*
 * Analytics event with a fixed name whose properties carry the given action and context.
 */
package unnamed

data class LessonModeToggle(
    val action: String,
    val context: String
) : AnalyticsEvent {
    override val eventName: String
        get() = "lesson_mode_switch_btn"
    override val properties: Map<String, String> = mapOf(
        "action" to action,
        "context" to context
    )
}
