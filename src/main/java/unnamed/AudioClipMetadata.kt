/*
 * Bundles captions, visemes, transaction id and a resent flag for one message index.
 */
package unnamed

data class AudioClipMetadata(
    val messageIndex: Int,
    val transactionUniqueId: String,
    val captions: List<Caption>,
    val visemes: List<Viseme>,
    val resent: Boolean,
)
