package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.rentavo.presentation.parcelable.feedback.GrammarFeedbackUi
import grammarviews.GrammarCommentCard

// Item content of the grammar comment list; the click callback is remembered per index.
fun GrammarViewScreenItem(
  items: ArrayList<GrammarFeedbackUi.CommentUi>,
  onCommentClick: (Int) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
  val item = items.get(index)
  val onClick = remember(onCommentClick, index) { { onCommentClick(index) } }
  GrammarCommentCard(item, onClick, null)
}
