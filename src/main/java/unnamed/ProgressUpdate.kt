package unnamed

/** The server reports the progress [value] of [id]. */
data class ProgressUpdate(val id: Int, val value: Int) : ChatContent()
