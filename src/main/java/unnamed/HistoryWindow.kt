package unnamed

/**
 * The played rows a new window continues from: [rowCount] latent rows ([latents]), their smoothed
 * rows when they were kept, the audio and mode rows, and whether the playback was clamped at its
 * end rather than looping.
 */
class HistoryWindow(
    val latents: FloatArray,
    val rowCount: Int,
    val clamped: Boolean,
    val smoothedLatents: FloatArray?,
    val sideChannel: FloatArray?,
    val auxChannel: FloatArray?,
) {
    init {
        // Rejects columns <= 0 before the modulo, so it never divides by zero; e.g. 12 floats with
        // columns 4 pass, 10 fail.
        if ((rowCount <= 0) || ((latents.size % rowCount) != 0)) {
            throw IllegalArgumentException("bad context: ${latents.size} floats, $rowCount rows")
        }
        if (smoothedLatents != null && smoothedLatents.size != latents.size) {
            throw IllegalArgumentException("displayed size mismatch")
        }
    }
}
