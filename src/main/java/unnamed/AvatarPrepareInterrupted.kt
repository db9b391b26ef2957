/*
 * Describes one analytics event for an avatar preparation that was interrupted. All details are
 * carried as strings and exposed under snake_case property keys.
 */
package unnamed

data class AvatarPrepareInterrupted(
    val modelSetId: String,
    val surface: String,
    val prepareSurface: String,
    val classification: String,
    val exitReason: String,
    val exitSignal: String,
    val exitImportance: String,
    val windowAgeMs: String,
    val apiLevel: String,
    val interruptionCount: String,
    val action: String,
    val wasMigrated: String
) : AnalyticsEvent2 {

    /**
     * The getter returns the same fixed event name on every read.
     */
    override val name: String get() = "avatar_prepare_interrupted"

    /**
     * Built once at construction from the constructor values, so the map always matches the
     * fields, including those that are empty strings.
     */
    override val properties: Map<String, Any?> =
        mapOf(
            "model_set_id" to modelSetId,
            "surface" to surface,
            "prepare_surface" to prepareSurface,
            "classification" to classification,
            "exit_reason" to exitReason,
            "exit_signal" to exitSignal,
            "exit_importance" to exitImportance,
            "window_age_ms" to windowAgeMs,
            "api_level" to apiLevel,
            "interruption_count" to interruptionCount,
            "action" to action,
            "was_migrated" to wasMigrated,
        )
}
