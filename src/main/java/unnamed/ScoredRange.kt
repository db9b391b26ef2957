/*
 * Holds a progress value and a replaceable Interpolator2 range, and compares instances by both.
 */
package unnamed

class ScoredRange(
    val progress: Float,
    var timeRange: Interpolator2
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return other is ScoredRange &&
                other.progress.equals(progress) &&
                other.timeRange == timeRange
    }

    /**
     * Because timeRange is a var, the hash changes when it is reassigned.
     */
    override fun hashCode() = MiscUtils.combineHashInt(0, progress.hashCode() * 31, 31) +
        timeRange.hashCode()
}
