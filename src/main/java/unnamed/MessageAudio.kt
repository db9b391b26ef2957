/*
 * Pairs an optional audio URL with a flag for remote audio.
 */
package unnamed

data class MessageAudio(
    val audioUrl: AudioUrl?,
    val hasRemoteAudio: Boolean,
)
