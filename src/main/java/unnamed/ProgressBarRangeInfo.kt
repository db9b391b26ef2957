package unnamed

/**
 * Semantics data class that contains the progress value of a progress indicator
 * @param current The current progress value we need to display. Must not be NaN.
 * @param range The range of values [current] can receive.
 * @param steps Indicates the number of discrete values this progress indicator has between
 * range.start and range.end.
 */
data class ProgressBarRangeInfo(val current: Float, val range: FloatRange, val steps: Int) {
    init {
        // Rejected here so no instance ever carries NaN.
        require(!current.isNaN()) { "current must not be NaN" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBarRangeInfo) return false
        // Uses IEEE comparison, so 0f and -0f are equal here, unlike generated data-class
        // equality.
        if (current != other.current) return false
        if (range != other.range) return false
        return steps == other.steps
    }

    override fun hashCode(): Int {
        var result = (if (current == 0f) 0f else current).hashCode()
        result = 31 * result + range.hashCode()
        result = 31 * result + steps
        return result
    }

    companion object {
        /**
         * Value for a progress indicator that is indeterminate.
         */
        val Indeterminate = ProgressBarRangeInfo(0f, FloatRange(0f, 0f), 0)
    }
}
