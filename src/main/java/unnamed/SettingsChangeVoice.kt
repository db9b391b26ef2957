/*
 * Describes a voice setting change as an analytics event. The previous and newly selected voices
 * are sent under fixed property keys.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

data class SettingsChangeVoice(
    val previousVoice: String,
    val selectedVoice: String,
) : AnalyticsEvent {
    override val name = "settings_change_voice_choice"

    override val properties = mapOf(
        "previous_voice" to previousVoice,
        "selected_voice" to selectedVoice,
    )
}
