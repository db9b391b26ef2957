package unnamed

/**
 * A missing or blank message reads as "Unknown error".
 */
fun String?.orUnknownError(): String = if (isNullOrBlank()) "Unknown error" else this
