package com.rentavo.chat.core.data.database.dbos

/**
 * How a student message kept on the device was made.
 */
enum class ChatUserLocalTypeDbo {
    Text,
    Audio,
}
