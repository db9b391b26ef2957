package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SessionStats(
    val frameCount: Int,
    val droppedFrames: Int,
    val peakMemoryMb: Double,
    val backend: String? = null,
    val cpuFallback: Boolean = false,
    val profileName: String? = null,
    val avgQueueOccupancy: Double = 0.0,
    val maxQueueOccupancy: Int = 0,
    val stages: List<StageStats> = emptyList(),
    /** The last sample's time from the session's start. */
    val lastSampleTimestampMs: Double = 0.0,
    /** The mean and the last length of the generated windows, in frames. */
    val avgMouthsPerGap: Double = 0.0,
    val lastMouthsPerGap: Int = 0,
) {
    val windowGenerationFps: Double
        get() {
            val stg = stages.firstOrNull { it.stage == "window_generation" }
            // A window_generation sample times one window, so its mean over the mean window length
            // is the time per frame.
            val mpf = stg?.let { if (avgMouthsPerGap > 0.0) it.meanMs / avgMouthsPerGap else it.meanMs } ?: return 0.0
            // A missing stage or a non-positive frame time yields 0.0 fps; otherwise 40 ms per
            // frame gives 1000 / 40 = 25 fps.
            return if (mpf > 0.0) 1000.0 / mpf else 0.0
        }

    companion object {
        fun Double.formatFixed(decimals: Int): String {
            return "%.${decimals}f".format(this)
        }
    }
}
