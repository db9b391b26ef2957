package unnamed

/** Takes how long a named stage took, in nanoseconds. */
fun interface PerformanceTracker {
    fun recordDuration(nanos: Long, stage: String)
}
