package com.rentavo.domain.entities

/**
 * The lesson-personalization conversation as the app keeps it between visits; here only who said a
 * message.
 */
object LessonPersonalizationConversationSnapshot {
    /** Who said a message of the conversation. */
    enum class MessageRole { Rentavo, User }
}
