package unnamed

import kotlin.time.Duration

/** One stage's render timing: its mean time, and how many runs of it there are per generated window. */
data class ModelRenderStats(val stage: String, val avgMs: Duration, val fps: Int)
