/*
 * MessageDecodedEvent that carries a single decoded Message.
 */
package unnamed

data class MessageDecoded(val message: Message) : MessageDecodedEvent
