package unnamed

/**
 * What the lesson settings screen sends its view model. The switch and visemes cache changes
 * (`CloseSyncToggle`, `VisemesCacheCapacityChanged`, `VisemesCacheCapacityOverrideChanged`) are
 * Java classes beside it.
 */
interface LessonSettingsIntent

/** The screen is shown: settings and the sound effects switch are loaded. */
data object LoadLessonSettings : LessonSettingsIntent

data object LessonSettingsBackClicked : LessonSettingsIntent

data object EnglishTypeClicked : LessonSettingsIntent

data object SpeakingSpeedClicked : LessonSettingsIntent

data object RentavoVoiceClicked : LessonSettingsIntent

data object PronunciationFeedbackClicked : LessonSettingsIntent

data object FeedbackFrequencyClicked : LessonSettingsIntent

data object SoundEffectsToggleClicked : LessonSettingsIntent

/** The feedback frequency selector came back with [rawToken] (a FeedbackFrequencyItem id). */
data class FeedbackFrequencySelected(val rawToken: String?) : LessonSettingsIntent
