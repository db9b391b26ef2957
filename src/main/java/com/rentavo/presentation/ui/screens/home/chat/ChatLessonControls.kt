/*
 * Builds the chat screen's controls, the word-by-word rendering of Rentavo's lines and the chat
 * dialogs from ChatViewModel's chatState, whose value holds a StateFlow for each part of the chat.
 * Each composable collects the outer state, then collects only the inner flows it reads, and turns
 * each tap into an intent object passed to viewModel.onIntent. The help dialog is the one place
 * that writes view model state directly. The bar also listens to the delegate's scrollRequests to
 * move the message list, and it draws the private LessonChallengesCard and SelectionMenu when
 * their state allows.
 */
package com.rentavo.presentation.ui.screens.home.chat

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.features.chat.ArticleClicked
import com.rentavo.presentation.features.chat.AutoPlayChanged
import com.rentavo.presentation.features.chat.ChallengeClicked
import com.rentavo.presentation.features.chat.ChallengesClicked
import com.rentavo.presentation.features.chat.ChatMode
import com.rentavo.presentation.features.chat.ChatViewModel
import com.rentavo.presentation.features.chat.DailyWordClicked
import com.rentavo.presentation.features.chat.HelpClicked
import com.rentavo.presentation.features.chat.LessonGoalsClicked
import com.rentavo.presentation.features.chat.LessonInfoClicked
import com.rentavo.presentation.features.chat.LessonInfoDismissed
import com.rentavo.presentation.features.chat.LessonIntroDismissed
import com.rentavo.presentation.features.chat.MicCancelled
import com.rentavo.presentation.features.chat.MicPressed
import com.rentavo.presentation.features.chat.ReconnectClicked
import com.rentavo.presentation.features.chat.ReportMessageClicked
import com.rentavo.presentation.features.chat.ReportProblemClicked
import com.rentavo.presentation.features.chat.ReportProblemDismissed
import com.rentavo.presentation.features.chat.RetryConnectionClicked
import com.rentavo.presentation.features.chat.ScrollToBottomClicked
import com.rentavo.presentation.features.chat.SelectionActions
import com.rentavo.presentation.features.chat.SelectionAnchor
import com.rentavo.presentation.features.chat.SelectionBounds
import com.rentavo.presentation.features.chat.SelectionCleared
import com.rentavo.presentation.features.chat.SelectionLookupClicked
import com.rentavo.presentation.features.chat.SelectionMenuHidden
import com.rentavo.presentation.features.chat.SelectionMenuShown
import com.rentavo.presentation.features.chat.SelectionTranslateClicked
import com.rentavo.presentation.features.chat.ShareClicked
import com.rentavo.presentation.features.chat.StoriesClicked
import com.rentavo.presentation.features.chat.TextSelected
import com.rentavo.presentation.features.chat.TextSelection
import com.rentavo.presentation.features.chat.TextSelectionChanged
import com.rentavo.presentation.features.chat.ToggleAvatarClicked
import com.rentavo.presentation.features.chat.WordClicked
import com.rentavo.presentation.features.chat.views.chat.LessonChallengesAvailability
import unnamed.RentavoResponse

/**
 * The controls around the talk, over the message list: the lesson's (its info, goals, stories,
 * article, the day's word, help), the avatar and audio (the avatar shown or hidden, auto-play,
 * scroll to the newest message, press to talk and its cancel), the connection while it is down,
 * the lesson's intro, its challenges, and the selection's menu. Each shows as the chat's state says.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChatLessonBar(viewModel: ChatViewModel, listState: LazyListState) {
    // The outer state is read once per composition; if chatState emits a new object, the inner
    // flows below are collected from that new object.
    val state = viewModel.chatState.collectAsState().value
    val dailyWord by state.dailyWord.collectAsState()
    val isConnected by state.isConnected.collectAsState()
    val isConnecting by state.isConnecting.collectAsState()
    val autoPlay by state.autoPlay.collectAsState()
    val avatar by state.avatar.collectAsState()
    // Recording comes from the session state, not from chatState.
    val isRecording by viewModel.sessionState.isRecording.collectAsState()
    val hasChallenges by state.hasLessonChallenges.collectAsState()
    val availability by state.challengesAvailability.collectAsState()
    // Read through a safe cast below, so any value that is not SelectionActions, null included,
    // shows no menu.
    val selectionActions by state.selectionActions.collectAsState()
    // The list goes to its newest message when the view model asks (Scroll to bottom).
    LaunchedEffect(listState) {
        // Keyed on listState, so collection restarts for a new list state and stops when the bar
        // leaves composition; each request scrolls with animation.
        viewModel.delegate.scrollRequests.collect {
            // Uses the item count from the last layout: with 12 items it scrolls to index 11, and
            // with none laid out the request is dropped.
            val count = listState.layoutInfo.totalItemsCount
            if (count > 0) listState.animateScrollToItem(count - 1)
        }
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        // Clear of the floating avatar's Full screen at the top end.
        FlowRow(Modifier.padding(end = 96.dp)) {
            // Info, goals and stories show only outside the practice zone; article and daily word
            // depend on their own state, and help always shows.
            if (state.isOutsidePracticeZone) {
                TextButton(onClick = { viewModel.onIntent(LessonInfoClicked) }) { Text(stringResource(R.string.chat_lesson_info)) }
                TextButton(onClick = { viewModel.onIntent(LessonGoalsClicked) }) { Text(stringResource(R.string.str_lesson_goals)) }
                TextButton(onClick = { viewModel.onIntent(StoriesClicked) }) { Text(stringResource(R.string.chat_stories)) }
            }
            if (state.hasArticle) {
                TextButton(onClick = { viewModel.onIntent(ArticleClicked) }) { Text(stringResource(R.string.chat_article)) }
            }
            if (dailyWord != null) {
                TextButton(onClick = { viewModel.onIntent(DailyWordClicked) }) { Text(stringResource(R.string.str_daily_word)) }
            }
            TextButton(onClick = { viewModel.onIntent(HelpClicked) }) { Text(stringResource(R.string.chat_help)) }
            // Any mode other than NO_AVATAR_MODE counts as shown, so the button offers to hide the
            // avatar; the tap sends ToggleAvatarClicked either way.
            val avatarShown = avatar.chatMode != ChatMode.NO_AVATAR_MODE
            TextButton(onClick = { viewModel.onIntent(ToggleAvatarClicked) }) {
                Text(stringResource(if (avatarShown) R.string.chat_hide_avatar else R.string.chat_show_avatar))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The checkbox sends the value it was toggled to, and the label button sends the
                // opposite of the current one; both produce AutoPlayChanged, so the view model
                // sees the same intent from either.
                Checkbox(autoPlay, { viewModel.onIntent(AutoPlayChanged(it)) })
                TextButton(onClick = { viewModel.onIntent(AutoPlayChanged(!autoPlay)) }) { Text(stringResource(R.string.chat_auto_play)) }
            }
            // Only sends the intent; any scrolling happens in the scrollRequests collector above.
            TextButton(onClick = { viewModel.onIntent(ScrollToBottomClicked) }) { Text(stringResource(R.string.chat_scroll_to_bottom)) }
            // Press to talk asks for a turn of hands-free capture; a turn under way can be dropped.
            if (isRecording) {
                // isRecording picks which single button shows, so Talk and Cancel are never
                // offered together.
                TextButton(onClick = { viewModel.onIntent(MicCancelled) }) { Text(stringResource(R.string.button_cancel)) }
            } else {
                TextButton(onClick = { viewModel.onIntent(MicPressed) }) { Text(stringResource(R.string.chat_talk)) }
            }
        }
        // The connection row shows only while disconnected. Its text and both buttons follow
        // isConnecting, and the two buttons send different intents, ReconnectClicked and
        // RetryConnectionClicked.
        if (!isConnected) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(if (isConnecting) R.string.chat_connecting else R.string.chat_connection_lost), Modifier.weight(1f))
                TextButton(onClick = { viewModel.onIntent(ReconnectClicked) }, enabled = !isConnecting) { Text(stringResource(R.string.chat_reconnect)) }
                TextButton(onClick = { viewModel.onIntent(RetryConnectionClicked) }, enabled = !isConnecting) { Text(stringResource(R.string.str_retry)) }
            }
        }
        if (state.lessonIntroVisible) {
            Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Row(Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // A null chat title shows as empty text; the intro card still appears.
                    Text(viewModel.chatData.chatTitle.orEmpty(), Modifier.weight(1f))
                    TextButton(onClick = { viewModel.onIntent(LessonIntroDismissed) }) { Text(stringResource(R.string.chat_close)) }
                }
            }
        }
        // This check and the one below are independent, so the challenges card and the
        // no-challenges line can show together.
        if (hasChallenges) LessonChallengesCard(viewModel)
        // Only the Unavailable availability prints the message; every other value prints nothing.
        if (availability == LessonChallengesAvailability.Unavailable) Text(stringResource(R.string.chat_no_challenges))
        (selectionActions as? SelectionActions)?.let { SelectionMenu(viewModel, it) }
    }
}

/** The lesson's challenges in the chat: how many are done, and each one, read out when tapped. */
@Composable
private fun LessonChallengesCard(viewModel: ChatViewModel) {
    // Collects its own copy of the state rather than taking values from the bar.
    val state = viewModel.chatState.collectAsState().value
    val challenges by state.lessonChallenges.collectAsState()
    val items by state.lessonChallengesPopup.collectAsState()
    val progress by state.lessonChallengesProgress.collectAsState()
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(horizontal = 12.dp)) {
            // progress is scaled by the challenge count and truncated: 0.5 with 5 challenges shows
            // 2/5, and 1.0 shows 5/5.
            Text("${stringResource(R.string.chat_challenges)} ${(progress * challenges.size).toInt()}/${challenges.size}")
            // Buttons come from the popup list, each matched to a challenge by id. A popup item
            // with no matching challenge is skipped, and a challenge missing from the popup gets
            // no button.
            items.forEach { item ->
                val challenge = challenges.firstOrNull { it.id == item.id } ?: return@forEach
                // The matched challenge, not the popup item, goes into ChallengeClicked.
                TextButton(onClick = { viewModel.onIntent(ChallengeClicked(challenge)) }) { Text(item.title) }
            }
        }
    }
}

/** The selection's menu: the selected text, its translation once asked, and what can be done with it. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SelectionMenu(viewModel: ChatViewModel, actions: SelectionActions) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(horizontal = 12.dp)) {
            Text(actions.text)
            // The translation line appears only once translation is non-null.
            actions.translation?.let { Text(it) }
            FlowRow {
                // Close sends SelectionMenuHidden and Cancel sends SelectionCleared, two separate
                // intents; no text is passed with Translate or Look up.
                TextButton(onClick = { viewModel.onIntent(SelectionTranslateClicked) }) { Text(stringResource(R.string.chat_translate)) }
                TextButton(onClick = { viewModel.onIntent(SelectionLookupClicked) }) { Text(stringResource(R.string.chat_look_up)) }
                TextButton(onClick = { viewModel.onIntent(SelectionMenuHidden) }) { Text(stringResource(R.string.chat_close)) }
                TextButton(onClick = { viewModel.onIntent(SelectionCleared) }) { Text(stringResource(R.string.button_cancel)) }
            }
        }
    }
}

/**
 * Rentavo's line, word by word: a tap looks a word up; a long press selects it (and opens the
 * selection's menu), and a long press on another word of the same line stretches the selection to
 * it. The selected words are marked.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun ChatLineWords(message: RentavoResponse, viewModel: ChatViewModel) {
    // Only a selection whose messageId equals this message's messageIndex is used; a selection in
    // any other line counts as none here.
    val selected = viewModel.selection.state.collectAsState().value?.takeIf { it.messageId == message.messageIndex }
    val text = message.text
    // Words are runs of non-whitespace, so punctuation stays attached: "Hi, there!" yields "Hi,"
    // at 0 to 3 and "there!" at 4 to 10, with the end exclusive after the +1.
    val words = Regex("\\S+").findAll(text).toList()
    // Accessibility gets the whole line as one text, since each word is its own Text.
    FlowRow(Modifier.semantics { this.text = AnnotatedString(text) }) {
        words.forEach { word ->
            val range = TextSelection(word.value, word.range.first, word.range.last + 1)
            // A word is marked only when it lies wholly inside the selection; with "Hi, there!"
            // and a selection of 0 to 3, only "Hi," is marked.
            val inSelection = selected != null && range.start >= selected.selection.start && range.end <= selected.selection.end
            Text(
                word.value,
                Modifier
                    .padding(end = 4.dp)
                    .background(if (inSelection) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant)
                    .combinedClickable(
                        onClick = { viewModel.onIntent(WordClicked(range)) },
                        onLongClick = {
                            val anchor = SelectionAnchor(0f, 0f)
                            val bounds = SelectionBounds(0f, 0f, 0f, 0f)
                            if (selected == null) {
                                // The menu shows first: the selection that follows is kept under it.
                                viewModel.onIntent(SelectionMenuShown)
                                // The first long press selects just this word.
                                viewModel.onIntent(TextSelected(message.messageIndex, range, anchor, bounds))
                            } else {
                                // A later long press stretches the selection to cover both it and
                                // this word: with "Hi," selected (0 to 3), pressing "there!" (4 to
                                // 10) gives 0 to 10, and a word before the selection works the
                                // same way.
                                val start = minOf(selected.selection.start, range.start)
                                val end = maxOf(selected.selection.end, range.end)
                                // The text is cut from the line itself, so the spaces between
                                // words are kept: 0 to 10 gives "Hi, there!".
                                viewModel.onIntent(TextSelectionChanged(message.messageIndex, TextSelection(text.substring(start, end), start, end), anchor, bounds))
                            }
                        },
                    ),
            )
        }
    }
}

/** The lesson's info, help, and the report of a failed turn, each over the chat while its state says. */
@Composable
fun ChatLessonDialogs(viewModel: ChatViewModel) {
    // Each dialog follows its own flow, so more than one can be open at once.
    val state = viewModel.chatState.collectAsState().value
    val infoVisible by state.isLessonInfoVisible.collectAsState()
    val helpVisible by state.helpVisible.collectAsState()
    val errorReport by state.errorReport.collectAsState()
    // The info dialog's confirm button sends ChallengesClicked rather than closing; closing goes
    // through LessonInfoDismissed, and a null title falls back to the lesson-info label.
    if (infoVisible) {
        AlertDialog(
            onDismissRequest = { viewModel.onIntent(LessonInfoDismissed) },
            confirmButton = { TextButton(onClick = { viewModel.onIntent(ChallengesClicked) }) { Text(stringResource(R.string.chat_challenges)) } },
            dismissButton = { TextButton(onClick = { viewModel.onIntent(LessonInfoDismissed) }) { Text(stringResource(R.string.chat_close)) } },
            title = { Text(viewModel.chatData.chatTitle ?: stringResource(R.string.chat_lesson_info)) },
        )
    }
    if (helpVisible) {
        // Nothing in the view model hides help again: its Close sets the flag back, as the close dialog's does.
        AlertDialog(
            onDismissRequest = { viewModel.helpVisible.value = false },
            confirmButton = { TextButton(onClick = { viewModel.helpVisible.value = false }) { Text(stringResource(R.string.chat_close)) } },
            title = { Text(stringResource(R.string.chat_help)) },
            text = {
                Column {
                    // Each help entry sends its intent without closing help here.
                    TextButton(onClick = { viewModel.onIntent(ReportProblemClicked) }) { Text(stringResource(R.string.chat_report_problem)) }
                    TextButton(onClick = { viewModel.onIntent(ReportMessageClicked) }) { Text(stringResource(R.string.chat_report_message)) }
                    TextButton(onClick = { viewModel.onIntent(ShareClicked) }) { Text(stringResource(R.string.button_share_it)) }
                }
            },
        )
    }
    // A non-null errorReport shows its error's message, or empty text when the message is null;
    // dismissing and Close both send ReportProblemDismissed.
    errorReport?.let { report ->
        AlertDialog(
            onDismissRequest = { viewModel.onIntent(ReportProblemDismissed) },
            confirmButton = { TextButton(onClick = { viewModel.onIntent(ReportProblemDismissed) }) { Text(stringResource(R.string.chat_close)) } },
            title = { Text(stringResource(R.string.chat_report_problem)) },
            text = { Text(report.error.message.orEmpty()) },
        )
    }
}
