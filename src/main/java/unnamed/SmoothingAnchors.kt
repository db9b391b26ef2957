package unnamed

/** What the next window's smoothing meets: the played rows before it, its last and second to last row, and the continuity asked for. */
class SmoothingAnchors(
    val history: FloatArray?,
    val anchor: FloatArray?,
    val prevAnchor: FloatArray?,
    val continuity: SavgolSmoother.Continuity,
)
