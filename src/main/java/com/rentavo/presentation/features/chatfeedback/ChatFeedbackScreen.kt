package com.rentavo.presentation.features.chatfeedback

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ChatFeedbackUiState
import unnamed.ColorConstants
import unnamed.FeedbackIntent

/**
 * The chat's feedback sheet (its compiled pager is lost; written from ChatFeedbackFragment's call in
 * its plainest form): the grammar part (the message, its comments, the rephrase) and the
 * pronunciation part (the score, the mistake words); each part is reported shown once loaded; a tap
 * on a comment or word selects it; back closes.
 */
@Composable
fun ChatFeedbackScreen(state: ChatFeedbackUiState, onIntent: (FeedbackIntent) -> Unit) {
    BackHandler { onIntent(FeedbackIntent.Back) }
    val feedback = state.feedback ?: return
    LaunchedEffect(feedback.messageId) {
        onIntent(FeedbackIntent.GrammarFeedbackShown)
        onIntent(FeedbackIntent.PronunciationFeedbackShown)
    }
    val text = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
    Column {
        Text("✕", color = ColorConstants.textPrimary, modifier = text.clickable { onIntent(FeedbackIntent.Back) })
        val grammar = feedback.grammarFeedback
        Text(grammar.text, color = ColorConstants.textPrimary, modifier = text)
        grammar.comments.forEachIndexed { index, comment ->
            Text(
                "${comment.original}: ${comment.correction}" +
                    if (state.grammarState.selectedCommentIndex == index) "\n${comment.details}" else "",
                color = ColorConstants.textPrimary,
                modifier = text.clickable { onIntent(FeedbackIntent.GrammarCommentSelected(index)) },
            )
        }
        grammar.rephrase?.let { Text(it, color = ColorConstants.textPrimary, modifier = text) }
        val pronunciation = feedback.pronunciationFeedback
        pronunciation.header?.let { Text("${it.text} ${it.score}", color = ColorConstants.textPrimary, modifier = text) }
        state.phraseDetails.words.forEachIndexed { index, word ->
            Text(
                word.word.text,
                color = ColorConstants.textPrimary,
                modifier = text.clickable { onIntent(FeedbackIntent.PlayWord(word.word, index)) },
            )
        }
    }
}
