/*
 * Reports a word whose feedback audio is missing, keeping the word and the possibly null feedback,
 * and compares, hashes and prints instances by those two values.
 */
package com.rentavo.presentation.features.chatfeedback

import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi.WordUi

private class FeedbackAudioMissingException(
  pronunFeedback: PronunciationFeedbackUi?,
  word: WordUi,
) : Exception("Feedback audio is missing: [word,feedback]") {

  val pronunFeedback: PronunciationFeedbackUi? = pronunFeedback

  val word: WordUi = word

  /**
   * Unlike Throwable's identity check, instances with equal feedback and word are equal whatever
   * their stack traces.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return ((true))
    if (other !is FeedbackAudioMissingException) return ((false))
    if (this.pronunFeedback != other.pronunFeedback) return ((false))
    if (this.word != other.word) return ((false))
    return ((true))
  }

  override fun hashCode(): Int {
    // Null feedback counts as 0; feedback hash 2 and word hash 5 give 2 * 31 + 5 = 67.
    return ((((this.pronunFeedback?.hashCode() ?: 0) * 31) + (this.word.hashCode())))
  }

  override fun toString(): String {
    // The message is fixed text, so the actual values appear only here.
    return run { "FeedbackAudioMissingException(pronunFeedback=$pronunFeedback, word=$word)" }
  }

}
