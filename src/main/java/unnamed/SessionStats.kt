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
) {
    val windowGenerationFps: Double
        get() {
            val stg = stages.firstOrNull { it.stage == "window_generation" }
            val mpf = stg?.msPerFrame ?: return 0.0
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
