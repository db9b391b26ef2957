/*
 * Defines an analytics event holding four string values, exposed as a properties map under
 * snake_case keys that the map builds once, at construction.
 */
package unnamed

data class AvatarMlRecovered(
    val modelSetId: String,
    val surface: String,
    val previousInterruptions: String,
    val wasMigrated: String,
) : AnalyticsEvent2 {
    override val name = "avatar_ml_recovered"
    override val properties: Map<String, Any?> = mapOf(
        "model_set_id" to modelSetId,
        "surface" to surface,
        "previous_interruptions" to previousInterruptions,
        "was_migrated" to wasMigrated,
    )
}
