package unnamed

/**
 * Both fields are required; equality compares filename and imageUrl together.
 */
data class Picture (
    val filename: String,
    val imageUrl: String
)
