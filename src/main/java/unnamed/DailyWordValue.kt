package unnamed

/**
 * All three fields are required. Equality and copy come from the data class.
 */
data class DailyWordValue(
  val word: String,
  val totalWordsOwned: Int,
  val messageText: String
)
