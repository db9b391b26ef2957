/*
 * Bundles a chat message with a flag marking whether it is slow.
 */
package unnamed

public data class LowSpeedReplay(
  val message: ChatMessage,
  val isSlow: Boolean,
)
