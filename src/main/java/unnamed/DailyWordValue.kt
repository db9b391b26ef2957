/*
 * Serializable daily word payload whose owned-word count and message text come from snake_case
 * JSON keys.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DailyWordValue(
  val word: String,
  @SerialName("total_words_owned") val totalWordsOwned: Int,
  @SerialName("message_text") val messageText: String
)
