package unnamed

/**
 * The lesson challenges screen's intents to its view model (besides [ChallengeShown]): load the
 * list (whether starting opens the lesson first, the role-play gender and the language the titles
 * are shown in), back, close, start, and play a message's or the daily word's audio.
 */
data class LoadChallenges(
    val shouldOpenChat: Boolean,
    val genderValue: String?,
    val languageCode: String?,
) : ChallengeEvent

object BackClicked : ChallengeEvent

object CloseClicked : ChallengeEvent

object StartLessonClicked : ChallengeEvent

data class PlayMessageAudio(val messageContent: String) : ChallengeEvent

object PlayDailyWordAudio : ChallengeEvent

/** A move along a navigation action with no arguments. */
typealias ActionDirections = androidx.navigation.ActionOnlyNavDirections
