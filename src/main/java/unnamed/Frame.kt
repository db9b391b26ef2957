package unnamed

/**
 * What the session plays now: [rowCount] latent rows ([latents], and [decoded] as the decoder had
 * them), the audio and mode rows that came with them, the raw and smoothed bridge that led in
 * ([bridgeRows] rows), whether it is a streamed speech window, and its clip or speech id.
 */
class Frame(
    val latents: FloatArray,
    val rowCount: Int,
    val decoded: FloatArray,
    val sideChannel: FloatArray?,
    val auxChannel: FloatArray?,
    val rawBridge: FloatArray?,
    val smoothedBridge: FloatArray?,
    val bridgeRows: Int,
    val streamed: Boolean,
    val id: Int,
)
