package com.rentavo.chat.core.data.database.dbos

/**
 * Kinds of stored chat rows: messages of the student and the tutor, their in-progress
 * placeholders, and topic switches.
 */
enum class ChatTypeDbo {
    User,
    Rentavo,
    UserProgress,
    RentavoProgress,
    TopicSwitch,
}
