package unnamed

/** The rows a speech window's first render produced: latents, audio embedding and mode rows, [rows] of each. */
class StreamBuffers(rows: Int, private val latentDim: Int, private val audioDim: Int, private val modeDim: Int) {
    val latents = FloatArray(rows * latentDim)
    val sideChannel = FloatArray(rows * audioDim)
    val auxChannel = FloatArray(rows * modeDim)

    /** Keeps rows [start] until [end] of a generated window; each array holds just those rows. */
    fun embed(start: Int, end: Int, windowLatents: FloatArray, audioEmb: FloatArray, modeCond: FloatArray) {
        val n = end - start
        windowLatents.copyInto(latents, start * latentDim, 0, n * latentDim)
        audioEmb.copyInto(sideChannel, start * audioDim, 0, n * audioDim)
        modeCond.copyInto(auxChannel, start * modeDim, 0, n * modeDim)
    }
}
