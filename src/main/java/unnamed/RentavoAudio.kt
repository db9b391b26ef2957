/*
 * Holds an audio chat message with its visemes and captions.
 */
package unnamed

data class RentavoAudio(
    val messageIndex: Int?,
    val audioBase64: String,
    val visemes: List<Viseme>,
    val captions: List<Caption>,
    val isResent: Boolean,
) : ChatContent() {
    /**
     * Prints the result of decodeBase64Sized on the payload instead of the raw Base64 string.
     */
    override fun toString(): String {
        val audioInfo = audioBase64.decodeBase64Sized()
        return "RentavoAudio(messageIndex=$messageIndex, audioBase64=$audioInfo, visemes=$visemes, captions=$captions, isResent=$isResent)"
    }
}
