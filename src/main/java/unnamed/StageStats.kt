package unnamed

import kotlinx.serialization.Serializable

/** A stage's timings in a stats snapshot: how many, their sum, mean, least and most, in milliseconds. */
@Serializable
data class StageStats(
    val stage: String,
    val count: Int,
    val totalMs: Double,
    val meanMs: Double,
    val minMs: Double,
    val maxMs: Double,
)
