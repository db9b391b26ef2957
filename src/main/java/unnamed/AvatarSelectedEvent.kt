/*
 * Describes an avatar choice as the analytics event "avatar_selected"; its property map is built
 * once at construction and carries the four constructor values under snake_case keys.
 */
package unnamed

data class AvatarSelectedEvent(
    val impl: String,
    val reason: String,
    val modelSetId: String,
    val surface: String
) : AnalyticsEvent2 {
    override val name = "avatar_selected"
    override val properties = mapOf<String, Any?>(
        "impl" to impl,
        "reason" to reason,
        "model_set_id" to modelSetId,
        "surface" to surface
    )

    override fun toString(): String =
        "AvatarSelected(impl=$impl, reason=$reason, modelSetId=$modelSetId, surface=$surface)"
}
