package unnamed

/** The text sent beside a shared image (the streak or lesson share message). */
data class ShareStreakText(val text: String)
