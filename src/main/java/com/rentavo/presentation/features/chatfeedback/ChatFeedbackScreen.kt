package com.rentavo.presentation.features.chatfeedback

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import unnamed.ChatFeedbackUiState
import unnamed.ColorConstants
import unnamed.FeedbackIntent
import unnamed.WordState

/**
 * The chat's feedback sheet.
 * The grammar part: the message a word at a time (a tap sends the word's range),
 * its comments, More (the fixed text shown or hidden) with Listen, the rephrase with Listen. The
 * pronunciation part: the score, the message a word at a time (a tap sends the word's range), My
 * recording, the phrase a tap picked and each mistake word (a tap marks it) with Listen and Save or
 * Saved, Record then Stop or Cancel, and Saved words. Each part is reported shown once loaded; the
 * app settings dialog shows while the state asks for it; back closes.
 */
@Composable
fun ChatFeedbackScreen(state: ChatFeedbackUiState, onIntent: (FeedbackIntent) -> Unit) {
    BackHandler { onIntent(FeedbackIntent.Back) }
    if (state.isAppSettingsDialogVisible) {
        AlertDialog(
            onDismissRequest = { onIntent(FeedbackIntent.DismissAppSettingsDialog) },
            confirmButton = {
                TextButton(onClick = { onIntent(FeedbackIntent.OpenAppSettings) }) { Text(stringResource(R.string.str_grant_permissions)) }
            },
            dismissButton = {
                TextButton(onClick = { onIntent(FeedbackIntent.DismissAppSettingsDialog) }) { Text(stringResource(R.string.str_do_not_allow)) }
            },
            text = { Text(stringResource(R.string.Please_enable_notifications_under_Settings_for_Rentavo_to_send_you_practice_reminders_and_personal_recommendations)) },
        )
    }
    val feedback = state.feedback ?: return
    LaunchedEffect(feedback.messageId) {
        onIntent(FeedbackIntent.GrammarFeedbackShown)
        onIntent(FeedbackIntent.PronunciationFeedbackShown)
    }
    val text = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
    var recording by remember { mutableStateOf(false) }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text("✕", color = ColorConstants.textPrimary, modifier = text.clickable { onIntent(FeedbackIntent.Back) })
        val grammar = feedback.grammarFeedback
        Words(grammar.text) { onIntent(FeedbackIntent.GrammarPhrase(it)) }
        grammar.comments.forEachIndexed { index, comment ->
            Text(
                "${comment.original}: ${comment.correction}" +
                    if (state.grammarState.selectedCommentIndex == index) "\n${comment.details}" else "",
                color = ColorConstants.textPrimary,
                modifier = text.clickable { onIntent(FeedbackIntent.GrammarCommentSelected(index)) },
            )
        }
        grammar.fixedText?.let { fixed ->
            Action(stringResource(R.string.more)) { onIntent(FeedbackIntent.ToggleRephrase) }
            if (state.grammarState.isExpanded) {
                Row {
                    Text(fixed, color = ColorConstants.textPrimary, modifier = text.weight(1f))
                    Action(stringResource(R.string.listen)) { onIntent(FeedbackIntent.PlayText(fixed)) }
                }
            }
        }
        state.rephraseUiState.text?.let {
            Row {
                Text(it, color = ColorConstants.textPrimary, modifier = text.weight(1f))
                Action(stringResource(R.string.listen)) { onIntent(FeedbackIntent.PlayRephrase) }
            }
        }
        val pronunciation = feedback.pronunciationFeedback
        pronunciation.header?.let { Text("${it.text} ${it.score}", color = ColorConstants.textPrimary, modifier = text) }
        Words(pronunciation.text) { onIntent(FeedbackIntent.PronunciationPhraseClicked(it)) }
        Action(stringResource(R.string.practice_word_my_recording)) { onIntent(FeedbackIntent.PlayPhrase) }
        state.phraseDetails.selected?.let { selected ->
            Word(selected, { onIntent(FeedbackIntent.Recorded(null)) }, null) { onIntent(FeedbackIntent.ToggleSaved(null)) }
        }
        state.phraseDetails.words.forEachIndexed { index, word ->
            Word(word, { onIntent(FeedbackIntent.Recorded(index)) }, { onIntent(FeedbackIntent.PlayWord(word.word, index)) }) {
                onIntent(FeedbackIntent.ToggleSaved(index))
            }
        }
        Row {
            if (!recording) {
                Action(stringResource(R.string.practice_word_record)) { recording = true; onIntent(FeedbackIntent.StartRecord) }
            } else {
                Action(stringResource(R.string.practice_word_stop)) { recording = false; onIntent(FeedbackIntent.StopRecord) }
                Action(stringResource(R.string.button_cancel)) { recording = false; onIntent(FeedbackIntent.CancelRecord) }
            }
        }
        Action(stringResource(R.string.str_saved_words)) { onIntent(FeedbackIntent.OpenSavedWords) }
    }
}

/** [text] a word at a time; a tap on a word hands on its range in the text. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Words(text: String, onTap: (IntRange) -> Unit) {
    FlowRow(Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
        Regex("\\S+").findAll(text).forEach { word ->
            Text(word.value, color = ColorConstants.textPrimary, modifier = Modifier.clickable { onTap(word.range) }.padding(4.dp))
        }
    }
}

/** A word or phrase: marked while highlighted (a tap marks it), Listen when it plays, Save or Saved. */
@Composable
private fun Word(word: WordState, onTap: () -> Unit, onListen: (() -> Unit)?, onSave: () -> Unit) {
    Row {
        Text(
            word.word.text,
            color = ColorConstants.textPrimary,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
                .background(if (word.isHighlighted) ColorConstants.Secondary else Color.Transparent)
                .clickable(onClick = onTap),
        )
        onListen?.let { Action(stringResource(R.string.listen), it) }
        Action(stringResource(if (word.saved) R.string.practice_word_saved else R.string.save), onSave)
    }
}

@Composable
private fun Action(label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(label, color = ColorConstants.textAction) }
}
