package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi
import feedbackviews.PronunciationWordItem

// Item content of the pronunciation word list.
fun PronunciationViewScreenItem(
  items: List<PronunciationFeedbackUi.WordUi>,
  isEnabled: Boolean,
  state: MutableState<Boolean>,
  onPlayAudio: (Int) -> Unit,
  onRecord: (Int) -> Unit,
  onNext: (Int) -> Unit,
  onWordClick: (Int) -> Unit,
  onRetry: () -> Unit,
  onExit: (Int) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
  val item = items.get(index)
  PronunciationWordItem(item, index, isEnabled, state, onPlayAudio, onRecord, onNext, onWordClick, onRetry, onExit)
}
