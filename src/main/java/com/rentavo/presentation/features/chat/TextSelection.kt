package com.rentavo.presentation.features.chat

/** How many words a selection in a chat message may hold (the app's own figure is in no file). */
object TextSelectionLimits {
    const val MAX_WORDS = 10
}

/** Selected text of a chat message, with its character range in the message's text. */
data class TextSelection(val text: String, val start: Int, val end: Int) {
    val wordCount: Int get() = text.split(WHITESPACE).count { it.isNotEmpty() }

    /** A selection of more words than [TextSelectionLimits.MAX_WORDS] is not taken. */
    val withinLimit: Boolean get() = wordCount <= TextSelectionLimits.MAX_WORDS

    private companion object {
        val WHITESPACE = Regex("\\s+")
    }
}

/** Where the selection menu is anchored on screen, in px. */
data class SelectionAnchor(val x: Float, val y: Float)

/** The selection's bounds on screen, in px. */
data class SelectionBounds(val left: Float, val top: Float, val right: Float, val bottom: Float)

/** The text selection the chat screen holds: the message, what is selected and where. */
data class SelectionState(
    val messageId: Int,
    val selection: TextSelection,
    val anchor: SelectionAnchor,
    val bounds: SelectionBounds,
)

/** Whether a selection was taken or refused (over the word limit). */
sealed interface SelectionOutcome

data object SelectionAccepted : SelectionOutcome

data object SelectionRejected : SelectionOutcome
