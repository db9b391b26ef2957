/*
 * Describes a click that plays a chat message, with a flag for slow playback.
 */
package unnamed

data class PlayMessageClick(
    val message: ChatMessage, val isSlow: Boolean
) : PlayClickEvent {
    override fun hashCode(): Int = isSlow.hashCode() * 31 + message.hashCode()

    override fun toString(): String = "PlayMessageClicked(isSlow=$isSlow, message=$message)"
}
