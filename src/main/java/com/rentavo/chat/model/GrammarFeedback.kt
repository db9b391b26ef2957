package com.rentavo.chat.model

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
) {
  /**
   * The kind of a grammar error, under the name the server uses. Only [Failure] is known: any
   * other name falls back to it.
   */
  enum class ErrorCategory(val kind: String) {
    Failure("failure"),
  }
}
