/*
 * Holds one message's video session with its slow and assistant flags.
 */
package unnamed

data class ActivePlay(
  val messageId: Int,
  val session: VideoSession,
  val slow: Boolean,
  val isAssistant: Boolean,
)
