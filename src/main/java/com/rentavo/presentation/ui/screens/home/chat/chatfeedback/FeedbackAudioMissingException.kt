/*
 * Private exception that pairs a word with its optional pronunciation feedback; its message text
 * is fixed and does not include either value.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi

private data class FeedbackAudioMissingException(
  val pronunFeedback: PronunciationFeedbackUi?,
  val word: PronunciationFeedbackUi.WordUi
) : Exception("Feedback audio is missing: [word,feedback]")
