package unnamed

data class SettingsChangeVoice(
    val previousVoice: String,
    val selectedVoice: String,
) : AnalyticsEvent {
    override val eventName = "settings_change_voice_choice"

    /**
     * The map keys are the analytics parameter names, and the voice strings pass through
     * unchanged.
     */
    override val params = mapOf(
        "previous_voice" to previousVoice,
        "selected_voice" to selectedVoice,
    )
}
