package unnamed

/**
 * The chat navigation arguments holder (ChatNavArgumentsHolder): the chat the chat screen is to
 * open next, stored by the screen that opens it and read by the chat's ChatDataProvider.
 */
class ChatSession {
    var chatArgs: ChatData2? = null
}
