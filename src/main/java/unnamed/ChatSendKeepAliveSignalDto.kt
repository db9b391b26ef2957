/*
 * Serializable chat keep-alive message that carries a type tag and a chat state, compared, hashed
 * and printed by both values.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class ChatSendKeepAliveSignalDto(val type: String, val chatState: String) {
    
    /**
     * Fixes type to "keepAlive", so callers give only the chat state and every signal built this
     * way has the same tag.
     */
    constructor(chatState: String) : this(type = "keepAlive", chatState)

    public companion object {
    }

    @Override
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ChatSendKeepAliveSignalDto == false) return false
        val other1 = other as ChatSendKeepAliveSignalDto
        if (this.type != other1.type) return false
        return this.chatState == other1.chatState
    }

    @Override
    public override fun hashCode(): Int {
        // Folds chatState in with factor 31, so objects that are equal by equals() always get
        // equal hash codes.
        var result = type.hashCode()
        result = result * 31 + chatState.hashCode()
        return result
    }

    @Override
    public override fun toString(): String {
        return "ChatSendKeepAliveSignalDto(type=" + this.type + ", chatState=" + this.chatState + ')'
    }
}
