package unnamed

import com.rentavo.presentation.features.chat.ChatData

/** The chat the chat screen is to open next, handed over by the screen that opens it. */
class ChatSession {
    var chatData: ChatData? = null
}
