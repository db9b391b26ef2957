package com.rentavo.chat.model

/**
 * Coachmarks the chat can show, with the name the server uses for each.
 */
enum class ChatCoachmarkType(val kind: String) {
    Feedback("feedback"),
    EditMessage("edit_message"),
    WordLookUp("word_look_up"),
    ;

    companion object {
        /** Coachmarks a tutor response may carry. */
        val ALLOWED_FROM_RESPONSE: Set<ChatCoachmarkType> = setOf(WordLookUp)

        /** Coachmarks the feedback on a student message may carry. */
        val ALLOWED_FROM_MESSAGE: Set<ChatCoachmarkType> = setOf(Feedback, EditMessage)

        fun fromString(value: String): ChatCoachmarkType? = entries.firstOrNull { it.kind == value }
    }
}
