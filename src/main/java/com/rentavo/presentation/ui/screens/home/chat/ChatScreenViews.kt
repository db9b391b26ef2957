/*
 * Lays out the chat screen's message column and two small pieces that sit beside it: the avatar's
 * full-screen button and the live caption line. Most taps become intents passed to
 * ChatViewModel.onIntent. The mic and How to Say buttons call back to the caller instead, and the
 * end-lesson dialog writes its visibility flag straight on the view model. State is read from
 * flows with collectAsState, so each emission recomposes only the parts that read it.
 * ChatMessagesList also hosts ChatTurnControls between the list and its bottom row, and both share
 * the same view model.
 */
package com.rentavo.presentation.ui.screens.home.chat

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.features.chat.ChatMode
import com.rentavo.presentation.features.chat.ChatViewModel
import com.rentavo.presentation.features.chat.CloseClicked
import com.rentavo.presentation.features.chat.EndLessonClicked
import com.rentavo.presentation.features.chat.FeedbackClicked
import com.rentavo.presentation.features.chat.MessageLongPressed
import com.rentavo.presentation.features.chat.MessageMenuState
import com.rentavo.presentation.features.chat.ReplayClicked
import com.rentavo.presentation.features.chat.SelectionAnchor
import com.rentavo.presentation.features.chat.TranslateClicked
import unnamed.ChatMessage
import unnamed.ChatMessageResponse
import unnamed.RentavoResponse

/**
 * The chat's turns, the student's at the end and Rentavo's at the start, with their actions: the
 * student's feedback (a long press opens the message's menu), the last reply's translation and
 * replay; below them the record button, the How to Say sheet's control and the lesson's end.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatMessagesList(
    messageActionsState: MessageMenuState?,
    messages: List<ChatMessage>,
    bottomPadding: Dp,
    avatarOffsetY: MutableFloatState,
    avatarOffsetX: MutableFloatState,
    chatMode: ChatMode,
    viewModel: ChatViewModel,
    onMicClick: () -> Unit,
    onHowToSayClick: () -> Unit,
) {
    // Scans from the end for the newest RentavoResponse. When there is none, the result is null
    // and no reply gets the translate and replay row.
    val lastReply = messages.lastOrNull { it is RentavoResponse }
    // The translation is a pair of a message index and its text, as read where the reply is drawn.
    val translation by viewModel.delegate.translation.collectAsState()
    val isRecording by viewModel.sessionState.isRecording.collectAsState()
    val closeDialogVisible by viewModel.closeDialogVisible.collectAsState()
    // The list follows the talk: each new message scrolls it to the end.
    val listState = rememberLazyListState()
    // Keyed on the count, so the effect runs again only when messages are added or removed, not
    // when one changes in place. The emptiness guard keeps scrollToItem from getting index -1.
    LaunchedEffect(messages.size) { if (messages.isNotEmpty()) listState.scrollToItem(messages.lastIndex) }
    Column(Modifier.fillMaxSize().padding(bottom = bottomPadding)) {
        // The bar gets the same list state as the LazyColumn below, so both work on one scroll
        // position.
        ChatLessonBar(viewModel, listState)
        // weight(1f) gives the list only the height left over by the bar, the turn controls and
        // the bottom row, so those stay on screen.
        LazyColumn(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp), listState) {
            // No keys are given, so items are matched by position across recompositions.
            items(messages) { message ->
                when (message) {
                    is ChatMessageResponse -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                        // The long press always sends an anchor at 0,0, not the touch point. A
                        // plain tap does nothing.
                        Card(
                            Modifier.padding(vertical = 4.dp).combinedClickable(
                                onClick = {},
                                onLongClick = { viewModel.onIntent(MessageLongPressed(message, SelectionAnchor(0f, 0f))) },
                            ),
                        ) {
                            Column(Modifier.padding(12.dp)) {
                                Text(message.text)
                                TextButton(onClick = { viewModel.onIntent(FeedbackClicked(message)) }) {
                                    Text(stringResource(R.string.chat_feedback))
                                }
                            }
                        }
                    }
                    is RentavoResponse -> Card(Modifier.padding(vertical = 4.dp)) {
                        Column(Modifier.padding(12.dp)) {
                            ChatLineWords(message, viewModel)
                            // Compared by identity, so only the exact instance found as lastReply
                            // gets the row; an equal message elsewhere in the list does not.
                            if (message === lastReply) {
                                // A translation shows under the reply it was asked for only.
                                translation?.takeIf { it.first == message.messageIndex }?.let { Text(it.second) }
                                Row {
                                    // TranslateClicked and ReplayClicked carry no message, unlike
                                    // FeedbackClicked.
                                    TextButton(onClick = { viewModel.onIntent(TranslateClicked) }) {
                                        Text(stringResource(R.string.chat_translate))
                                    }
                                    TextButton(onClick = { viewModel.onIntent(ReplayClicked) }) {
                                        Text(stringResource(R.string.chat_replay))
                                    }
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
        // Placed outside the LazyColumn, so the turn controls do not scroll with the messages.
        ChatTurnControls(viewModel)
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Close only sends CloseClicked. The dialog below appears only once the view model
            // sets closeDialogVisible.
            TextButton(onClick = { viewModel.onIntent(CloseClicked) }) { Text(stringResource(R.string.chat_close)) }
            TextButton(onClick = onHowToSayClick) { Text(stringResource(R.string.chat_how_to_say)) }
            Button(onClick = onMicClick) {
                // The same onMicClick serves both labels, so the caller decides whether a tap
                // starts or stops recording.
                Text(stringResource(if (isRecording) R.string.chat_stop else R.string.chat_record))
            }
        }
    }
    // Dismissing or cancelling only clears the flag. Confirming clears it first and then sends
    // EndLessonClicked.
    if (closeDialogVisible) {
        AlertDialog(
            onDismissRequest = { viewModel.closeDialogVisible.value = false },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.closeDialogVisible.value = false
                    viewModel.onIntent(EndLessonClicked)
                }) { Text(stringResource(R.string.chat_end_lesson)) }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.closeDialogVisible.value = false }) {
                    Text(stringResource(R.string.button_cancel))
                }
            },
            text = { Text(stringResource(R.string.chat_end_lesson_question)) },
        )
    }
}

/** The floating avatar's control: the avatar to full screen. */
@Composable
fun FloatingAvatarControls(
    avatarOffsetX: MutableFloatState,
    avatarOffsetY: MutableFloatState,
    onExpandClick: () -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        // The Box fills its parent, so the button sits at the top end of whatever holds this
        // composable.
        TextButton(onClick = onExpandClick, modifier = Modifier.align(Alignment.TopEnd)) {
            Text(stringResource(R.string.chat_full_screen))
        }
    }
}

/** What Rentavo is saying, as the captions follow its audio. */
@Composable
fun LiveCaptions(viewModel: ChatViewModel) {
    val captions by viewModel.delegate.liveCaptions.collectAsState()
    // A null or empty caption draws nothing, so no padded blank space is left.
    captions?.takeIf { it.isNotEmpty() }?.let { Text(it, Modifier.padding(16.dp)) }
}
