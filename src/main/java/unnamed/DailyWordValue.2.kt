package unnamed

/**
 * Daily word, the total words owned, and the message text.
 */
data class DailyWordValue(
    val word: String,
    val totalWordsOwned: Int,
    val messageText: String,
)
