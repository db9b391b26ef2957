package unnamed

import kotlin.time.Duration

/** Render performance statistics */
data class RenderStats(
    val avgWindowDuration: Duration = Duration.ZERO,
    val bufferDepth: Int = 0,
    val underruns: Int = 0,
    val perModel: List<ModelRenderStats> = emptyList(),
)
