/*
 * Pairs an optional remote utterance with an optional message index.
 */
package unnamed

internal data class AudioFrameDecoded(
    val utterance: RemoteUtterance?,
    val messageIndex: Int?,
)
