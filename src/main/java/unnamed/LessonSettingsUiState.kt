package unnamed

/**
 * Only speakingSpeed, rentavoVoiceTextId and feedbackFrequencyShortLabelRes may be null; every other
 * field is always set.
 */
internal data class LessonSettingsUiState(
    val isSoundEffectOn: Boolean,
    val showSoundEffects: Boolean,
    val isTester: Boolean,
    val useClosestSyncParam: Boolean,
    val visemesCacheCapacity: Int,
    val visemesCacheCapacityOverride: Boolean,
    val englishType: String,
    val speakingSpeed: String?,
    val rentavoVoiceTextId: Int?,
    val pronunciationFeedback: String,
    val isPersonalizationEnabled: Boolean,
    val feedbackFrequencyShortLabelRes: Int?,
)
