package unnamed

/**
 * Value holder; both fields are required, and data class equality compares filename and imageUrl
 * together.
 */
data class Picture(val filename: String, val imageUrl: String)
