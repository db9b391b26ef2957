package unnamed

/** A frame of the output track and the wall time (nanoTime) at which it plays; estimated when taken from the track's latency. */
class ClockAnchor(
    @JvmField val framePosition: Long,
    @JvmField val nanoTime: Long,
    @JvmField val estimated: Boolean,
)

/** One reading of the track's timestamp: a frame position and when it played. */
class TimestampReading(@JvmField val framePosition: Long, @JvmField val nanoTime: Long)

/**
 * The output track's clock as it settles: the readings taken, how many agreed in a row, the
 * offset of the last one and, once settled or estimated, the anchor.
 */
class ClockState(@JvmField val sampleRateHz: Int) {
    @JvmField var anchor: ClockAnchor? = null
    @JvmField var readings: Int = 0
    @JvmField var stableCount: Int = 0
    @JvmField var lastOffsetNanos: Long = Long.MIN_VALUE

    /** Forgets the anchor and every reading, so the clock settles again. */
    fun reset() {
        anchor = null
        readings = 0
        stableCount = 0
        lastOffsetNanos = Long.MIN_VALUE
    }
}
