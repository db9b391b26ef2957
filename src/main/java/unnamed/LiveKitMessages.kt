package unnamed

/**
 * `rentavo_audio_stream` frame: the tutor's reply audio is on the byte stream [streamId];
 * [complete] is set on the stream's last notice.
 */
data class AssistantMessage(
    val streamId: String,
    val streaming: Boolean,
    val complete: Boolean?,
) : ChatContent()

/** `session_ready` frame: the server's agent has joined the room and takes messages. */
object ReadyMessage : ChatContent()

/** The audio of message [messageIndex] is stored server-side and can be replayed. */
data class StoredAudioMessage(val messageIndex: Int) : ChatContent()
