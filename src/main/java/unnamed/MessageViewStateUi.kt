/*
 * Holds the display state of one chat message as an immutable data class: text with an optional
 * bold range, audio location, flags toggling buttons and animations, feedback and coachmark data,
 * playback state holders and callbacks.
 */
package unnamed

import com.rentavo.chat.model.ChatCoachmarkType

/**
 * Only textBoldRange, celebratedWins and actionTestTags have defaults.
 */
data class MessageViewStateUi(
    val messageId: Int,
    val messageText: String,
    val textBoldRange: IntRange? = null,
    val messageAudioLoc: Path?,
    val isAudio: Boolean,
    val showMicroWinAnimation: Boolean,
    val showCoachmarkAnimation: Boolean,
    val microWins: List<String>,
    val stars: Int?,
    val celebratedWins: Set<String> = emptySet(),
    val coachmarkType: ChatCoachmarkType?,
    val realTimeFeedback: FeedbackContent?,
    val alignment: Alignment,
    val isMessagePlaying: State<Boolean>,
    val isMessagePlayingSlow: State<Boolean>,
    val callbacks: Callbacks,
    val showTranslateButton: Boolean,
    val showFeedbackButton: Boolean,
    val showSlowPlayButton: Boolean,
    val showEditMessageButton: Boolean,
    val isTextSelectionAvailable: Boolean,
    val actionTestTags: BubbleTags = BubbleTags(null, null, null),
)
