package com.rentavo.chat.core.data.database.dbos

/**
 * A stored message's coachmark, kept by the name the server uses for it.
 */
enum class ChatCoachmarkDbo(val type: String) {
    Feedback("feedback"),
    EditMessage("edit_message"),
    WordLookUp("word_look_up"),
    ;

    companion object {
        /** An unknown name gives null. */
        fun fromType(type: String): ChatCoachmarkDbo? = entries.firstOrNull { it.type == type }
    }
}
