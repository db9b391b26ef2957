/*
 * Immutable card display state. withPlayingMode builds a new card identical to the input except
 * for playingMode, just as copy(playingMode = mode) would.
 */
package unnamed

import com.rentavo.presentation.ui.screens.onboarding.quiz.PlaybackMode

data class MessageCardUi(
    val index: Int,
    val text: String?,
    val textBoldRange: IntRange?,
    val avatarUrl: String?,
    val roundTopLeftCorner: Boolean,
    val playingMode: PlaybackMode
) {

    companion object {
        fun withPlayingMode(card: MessageCardUi, mode: PlaybackMode): MessageCardUi {
            return MessageCardUi(card.index, card.text, card.textBoldRange, card.avatarUrl, card.roundTopLeftCorner, mode)
        }
    }
}
