package unnamed

/**
 * Settings of the chat connection, made once by the object graph.
 */
class ChatConfig
