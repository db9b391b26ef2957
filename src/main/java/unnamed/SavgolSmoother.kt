package unnamed

/**
 * Smooths a speech window's latent rows while the generator hands them over: the rows of the
 * played history come first so the filter runs across the seam, a row is final once the half
 * window after it is in (or when the stream ends), and the start is pulled onto the history's
 * last row ([anchor]; with [Continuity.C1] also onto its slope from [prevAnchor]), the correction
 * fading out with a raised cosine over at most half the rows and at most the filter window.
 */
class SavgolSmoother(
    val rows: Int,
    val latentDim: Int,
    val window: Int,
    history: FloatArray?,
    private val anchor: FloatArray?,
    private val prevAnchor: FloatArray?,
    private val continuity: Continuity,
) {
    enum class Continuity { OFF, C0, C1 }

    private val historyRows = (history?.size ?: 0) / latentDim
    private val raw = FloatArray((historyRows + rows) * latentDim).also { history?.copyInto(it) }
    private var residual: FloatArray? = null
    private var slopeResidual: FloatArray? = null

    /** Rows handed over so far. */
    @Volatile
    var availableCount = 0
        private set

    /** Rows returned as final so far. */
    @Volatile
    var emittedCount = 0
        private set

    /** Takes rows [start] until [end] ([source] holds just those) and returns the rows that became final, or null. */
    @Synchronized
    fun read(start: Int, end: Int, source: FloatArray): LatentSlice? {
        require(start == availableCount) { "rows $start..$end do not follow row $availableCount" }
        System.arraycopy(source, 0, raw, (historyRows + start) * latentDim, (end - start) * latentDim)
        availableCount = end
        return drain(end, end >= rows)
    }

    /** Returns the final rows up to [upTo]; [force] takes them without waiting for the rows after them. */
    @Synchronized
    fun drain(upTo: Int, force: Boolean): LatentSlice? {
        val end = minOf(if (force) upTo else upTo - window / 2, availableCount)
        if (end <= emittedCount) return null
        val blockRows = historyRows + availableCount
        val block = raw.copyOf(blockRows * latentDim)
        // Too few rows for the filter: they go out as generated.
        val smoothed = if (blockRows >= window) SavgolFilter.smooth(blockRows, latentDim, window, block) else block
        val start = emittedCount
        val out = smoothed.copyOfRange((historyRows + start) * latentDim, (historyRows + end) * latentDim)
        pullOntoAnchor(out, start, end, smoothed)
        emittedCount = end
        return LatentSlice(out, start, end)
    }

    private fun pullOntoAnchor(out: FloatArray, start: Int, end: Int, smoothed: FloatArray) {
        if (anchor == null || continuity == Continuity.OFF) return
        val first = historyRows * latentDim
        // The correction is fixed when row 0 goes out, so every later row fades the same one.
        val left = residual ?: FloatArray(latentDim) { k -> anchor[k] - smoothed[first + k] }.also { residual = it }
        val slope = slopeResidual ?: FloatArray(latentDim) { k ->
            if (continuity == Continuity.C1 && prevAnchor != null && availableCount >= 2) {
                anchor[k] - prevAnchor[k] - (smoothed[first + latentDim + k] - smoothed[first + k])
            } else {
                0f
            }
        }.also { slopeResidual = it }
        val seamOverlap = minOf(maxOf(1, window), maxOf(1, rows / 2))
        for (r in start until minOf(end, seamOverlap)) {
            val off = (r - start) * latentDim
            if (r == 0) {
                for (k in 0 until latentDim) out[off + k] += left[k]
            } else if (seamOverlap >= 2) {
                val weight = (Math.cos((r - 1.0) * Math.PI / (seamOverlap - 1.0)) + 1.0) * 0.5
                for (k in 0 until latentDim) out[off + k] += ((left[k] + slope[k]) * weight).toFloat()
            }
        }
    }
}
