package unnamed

/**
 * Value holder; data class equality compares filename and imageUrl together.
 */
data class Picture(val filename: String, val imageUrl: String)
