package unnamed

/** One timing of a stage, in milliseconds. */
data class Sample(val stage: String, val ms: Double)
