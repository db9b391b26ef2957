package unnamed

/**
 * Where the played clip or window stands: the frame now shown, its [totalFrames] (the first
 * [introFrames] of them an intro with rows of their own, the rest looping unless [clampToEnd]), the
 * loop's latent rows (raw and smoothed) and the audio and mode rows beside them.
 */
class PlaybackSnapshot(
    val currentFrame: Int,
    val totalFrames: Int,
    val introFrames: Int,
    val clampToEnd: Boolean,
    val latents: FloatArray,
    val latentRows: Int,
    val smoothedLatents: FloatArray?,
    val introLatents: FloatArray?,
    val introSmoothed: FloatArray?,
    val sideChannel: FloatArray?,
    val auxChannel: FloatArray?,
)
