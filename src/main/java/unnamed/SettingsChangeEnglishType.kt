/*
 * Analytics event carrying the previous and newly selected English type.
 */
package unnamed

data class SettingsChangeEnglishType(
    val previousType: String,
    val selectedType: String
) : AnalyticsEvent2 {
    override val name: String
        get() = "settings_change_english_type"

    /**
     * Built once at construction from the two constructor values.
     */
    override val properties: Map<String, Any?> = mapOf(
        "previous_type" to previousType,
        "selected_type" to selectedType
    )
}
