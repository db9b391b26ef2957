package unnamed

import com.rentavo.chat.model.GrammarFeedback.ErrorCategory

data class GrammarFeedback(
  val text: String,
  val rephrase: String?,
  val errorCategory: ErrorCategory,
  val comments: List<Any?>,
  val rephraseState: String?,
  val fixedText: String?,
  val isNonsense: Boolean,
  val isPerfect: Boolean
)
