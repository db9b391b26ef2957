/*
 * Analytics event that records the previous and selected speaking speed as string properties.
 */
package unnamed

data class SettingsChangeSpeakingSpeed(
    val previousSpeed: String,
    val selectedSpeed: String
) : AnalyticsEvent2 {

    override val name = "settings_change_audio_speed"
    override val properties = mapOf(
        "previous_speed" to previousSpeed,
        "selected_speed" to selectedSpeed
    )
}
