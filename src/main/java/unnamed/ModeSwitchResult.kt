/*
 * Holds transition and playback frame counts plus an optional loop segment.
 */
package unnamed

internal data class ModeSwitchResult(
    val transitionFrames: Int,
    val playbackFrames: Int,
    val loop: LoopSegment?,
)
