/*
 * Immutable value that keeps a viseme list and a caption list together.
 */
package unnamed

data class MessageReplayData(
    val visemes: List<Viseme>,
    val captions: List<Caption>,
)
