package unnamed

/**
 * The student's audio as the server sends it back, Base64-encoded.
 */
class StudentAudio(
    val messageIndex: Int?,
    val audioData: String,
    val resent: Boolean,
) : ChatContent() {
    // The Base64 payload is not printed.
    override fun toString(): String = "StudentAudio(messageIndex=$messageIndex, resent=$resent)"
}
