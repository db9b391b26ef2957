/*
 * A time mark for a Double-valued time source that stores one raw reading plus a Duration
 * adjustment. Elapsed time reads the source again and removes the adjustment. plus only grows the
 * adjustment. The difference between two marks adds the adjustment gap to the reading gap,
 * converted with the source's unit.
 */
package unnamed

import kotlin.time.AbstractDoubleTimeSource
import kotlin.time.ComparableTimeMark
import kotlin.time.Duration
import kotlin.time.toDuration

class DoubleTimeMark(
    private val reading: Double,
    private val timeSource: AbstractDoubleTimeSource,
    private val adjustment: Duration
) : ComparableTimeMark {

    /**
     * Example: with a reading of 10.0, a current read of 15.0 in seconds and an adjustment of 2s,
     * this gives 5s minus 2s, which is 3s.
     */
    override fun elapsedNow(): Duration =
        (timeSource.read() - reading).toDuration(timeSource.unit) - adjustment

    override fun plus(duration: Duration) =
        DoubleTimeMark(reading, this.timeSource, adjustment + duration)

    override fun minus(other: ComparableTimeMark): Duration {
        // Marks from unequal sources throw IllegalArgumentException instead of returning a
        // meaningless difference.
        require(other is DoubleTimeMark && this.timeSource == other.timeSource) { "Subtracting or comparing time marks from different time sources is not possible: $this and $other" }
        // Equal infinite adjustments would otherwise subtract to an undefined duration
        if (adjustment == other.adjustment && adjustment.isInfinite()) return Duration.ZERO
        // Example: readings of 5.0 and 3.0 seconds with adjustments of 1s and 0 give 1s plus 2s,
        // which is 3s.
        return adjustment - other.adjustment + (reading - other.reading).toDuration(timeSource.unit)
    }

    /**
     * The source is checked first, so a mark from another source returns false here instead of
     * throwing in minus.
     */
    override fun equals(other: Any?): Boolean =
        other is DoubleTimeMark && this.timeSource == other.timeSource && this - other == Duration.ZERO

    override fun hashCode(): Int {
        // Hashes the reading and the adjustment as one sum, so marks that equals treats as the
        // same hash the same way.
        return (reading.toDuration(timeSource.unit) + adjustment).hashCode()
    }

    override fun toString(): String {
        throw NullPointerException()
    }
}
