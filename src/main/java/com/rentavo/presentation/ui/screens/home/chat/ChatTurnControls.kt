/*
 * Draws the learner's turn controls from many flows on the chat state, each read with
 * collectAsState, and sends every tap as an intent through onIntent. The chat state object itself
 * comes from a flow, so a newly emitted state object brings fresh inner flows to collect. Whether
 * a button is enabled is often worked out here from several flags at once, such as speaking or
 * playing, or a message present and nothing busy. Typing and the two dialogs are private
 * composables that read their own flags. The dialogs are placed after the column and return early
 * unless their flag is exactly true.
 */
package com.rentavo.presentation.ui.screens.home.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.features.chat.ChatViewModel
import com.rentavo.presentation.features.chat.CloseTextInput
import com.rentavo.presentation.features.chat.ContinueClicked
import com.rentavo.presentation.features.chat.DraftTextChanged
import com.rentavo.presentation.features.chat.HintClicked
import com.rentavo.presentation.features.chat.NextTopicClicked
import com.rentavo.presentation.features.chat.OpenReplyOptions
import com.rentavo.presentation.features.chat.OpenTextInput
import com.rentavo.presentation.features.chat.QuickReplyClicked
import com.rentavo.presentation.features.chat.RegenerateClicked
import com.rentavo.presentation.features.chat.RentavoSpeech
import com.rentavo.presentation.features.chat.ReplyOptionSelected
import com.rentavo.presentation.features.chat.ReplyOptionsClosed
import com.rentavo.presentation.features.chat.ReplyOptionsDismissed
import com.rentavo.presentation.features.chat.ResetChatClicked
import com.rentavo.presentation.features.chat.ResetChatConfirmed
import com.rentavo.presentation.features.chat.ResetChatDismissed
import com.rentavo.presentation.features.chat.SendTextMessage
import com.rentavo.presentation.features.chat.SkipClicked
import com.rentavo.presentation.features.chat.SpeakAgainClicked
import com.rentavo.presentation.features.chat.StartOverClicked
import com.rentavo.presentation.features.chat.SuggestedReplyClicked
import com.rentavo.presentation.features.chat.TopicSelected
import com.rentavo.presentation.features.chat.TopicsScrolled
import kotlinx.coroutines.flow.filter
import unnamed.ChatSuggestion

/**
 * The learner's own controls of a turn, under the chat's messages, each shown and enabled as the
 * chat's state says: the talk's topics (the practice zone's), the suggestion shown for the tutor's
 * line and the hints, help with a reply (hint, suggested reply, reply options), the talk's course
 * (skip the tutor's line, speak again, regenerate the answer, continue a closed talk), the reset
 * of a talk that may be reset, and typing a turn; the reply options and the reset ask in dialogs.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChatTurnControls(viewModel: ChatViewModel) {
    // Reads .value at once, so a new chat state object recomposes this function and the flows
    // below are taken from it.
    val state = viewModel.chatState.collectAsState().value
    // A bound reference to onIntent, used by every button lambda below.
    val send = viewModel::onIntent
    val isTopicsVisible by state.isTopicsVisible.collectAsState()
    val topics by state.topics.collectAsState()
    val suggested by state.suggestedReplies.collectAsState()
    val hints by state.hints.collectAsState()
    val actionsEnabled by state.bottomActionButtonsEnabled.collectAsState()
    val suggestionEnabled by state.isSuggestedReplyActionEnabled.collectAsState()
    val rentavoSpeech by state.rentavoSpeech.collectAsState()
    // Comes from the player, not the chat state; Skip counts it alongside rentavoSpeech.
    val isPlaying by viewModel.player.playingFlowReadOnly.collectAsState()
    val hasRentavoMessage by state.hasRentavoMessage.collectAsState()
    val hasUserMessage by state.hasUserMessage.collectAsState()
    val isListening by state.isListening.collectAsState()
    val isLoading by state.isLoading.collectAsState()
    val isConnected by state.isConnected.collectAsState()
    val isConnecting by state.isConnecting.collectAsState()
    // The reset and start-over buttons exist only while the reset manager's abortActiveFlow is
    // true.
    val resetAvailable by viewModel.resetManager.abortActiveFlow.collectAsState()
    val resetProgress by state.resetProgress.collectAsState()
    val resetError by state.resetError.collectAsState()
    val isResetDone by state.isResetDone.collectAsState()
    val isInputVisible by state.isInputVisible.collectAsState()
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        if (isTopicsVisible) {
            // Created only while topics are visible, so hiding and showing them again starts the
            // row at a fresh scroll position.
            val topicsState = rememberLazyListState()
            LaunchedEffect(topicsState) {
                // snapshotFlow emits when isScrollInProgress changes, and the filter keeps only
                // true. That gives one TopicsScrolled per scroll start, not one per frame and none
                // on stop.
                snapshotFlow { topicsState.isScrollInProgress }.filter { it }.collect { send(TopicsScrolled) }
            }
            LazyRow(state = topicsState, verticalAlignment = Alignment.CenterVertically) {
                // Topics are sent by id. The Next topic item after them is always there while the
                // row is visible.
                items(topics) { topic -> TextButton(onClick = { send(TopicSelected(topic.topicId)) }) { Text(topic.topicName) } }
                item { TextButton(onClick = { send(NextTopicClicked) }) { Text(stringResource(R.string.chat_next_topic)) } }
            }
        }
        (hints as? List<*>)?.forEach { hint -> Text(hint.toString()) }
        // The suggestion the learner asked for, to say as the next turn.
        (suggested as? List<*>).orEmpty().filterIsInstance<ChatSuggestion>().forEach { suggestion ->
            Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Row(Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) lets the text take the width the button leaves.
                    Text(suggestion.suggestion, Modifier.weight(1f))
                    // Sends the suggestion's text, not the ChatSuggestion object.
                    TextButton(onClick = { send(QuickReplyClicked(suggestion.suggestion)) }) { Text(stringResource(R.string.chat_use_reply)) }
                }
            }
        }
        // FlowRow wraps the buttons onto further lines when the width runs out.
        FlowRow {
            // Hint and Reply options share actionsEnabled; Suggested reply has its own flag.
            TextButton(onClick = { send(HintClicked) }, enabled = actionsEnabled) { Text(stringResource(R.string.chat_hint)) }
            TextButton(onClick = { send(SuggestedReplyClicked) }, enabled = suggestionEnabled) { Text(stringResource(R.string.chat_suggested_reply)) }
            TextButton(onClick = { send(OpenReplyOptions) }, enabled = actionsEnabled) { Text(stringResource(R.string.chat_reply_options)) }
            // Either condition is enough. For example, audio still playing while rentavoSpeech is
            // not Speaking keeps Skip enabled.
            TextButton(onClick = { send(SkipClicked) }, enabled = rentavoSpeech == RentavoSpeech.Speaking || isPlaying) { Text(stringResource(R.string.chat_skip)) }
            // Needs a tutor message and no listening in progress.
            TextButton(onClick = { send(SpeakAgainClicked) }, enabled = hasRentavoMessage && !isListening) { Text(stringResource(R.string.chat_speak_again)) }
            // Needs a learner message and no loading in progress.
            TextButton(onClick = { send(RegenerateClicked) }, enabled = hasUserMessage && !isLoading) { Text(stringResource(R.string.chat_regenerate)) }
            // Continue is hidden while a connection is being made, as well as when connected.
            if (!isConnected && !isConnecting) {
                TextButton(onClick = { send(ContinueClicked) }) { Text(stringResource(R.string.button_continue)) }
            }
            if (resetAvailable) {
                // resetProgress is a nullable Boolean, and != true treats null and false alike. So
                // null enables both buttons, while true or a finished reset disables them.
                TextButton(onClick = { send(ResetChatClicked) }, enabled = resetProgress != true && !isResetDone) { Text(stringResource(R.string.str_reset)) }
                TextButton(onClick = { send(StartOverClicked) }, enabled = resetProgress != true && !isResetDone) { Text(stringResource(R.string.chat_start_over)) }
            }
        }
        // == true, so a null progress shows no text.
        if (resetProgress == true) Text(stringResource(R.string.chat_resetting))
        // Any non-null error shows the same generic message; the error itself is not shown.
        if (resetError != null) Text(stringResource(R.string.Something_went_wrong_please_try_again_later))
        // Passed in as already collected here, rather than collected again inside.
        ChatTextInput(viewModel, isInputVisible)
    }
    // Each dialog reads its own flag and draws nothing unless that flag is true.
    ReplyOptionsDialog(viewModel)
    ResetDialog(viewModel)
}

/** Typing a turn: the field with Send and Close while the input is open, else the control that opens it. */
@Composable
private fun ChatTextInput(viewModel: ChatViewModel, isInputVisible: Boolean) {
    val state = viewModel.chatState.collectAsState().value
    // When the input is closed, only the open button is drawn. The draft and send flags below are
    // then not collected.
    if (!isInputVisible) {
        TextButton(onClick = { viewModel.onIntent(OpenTextInput) }) { Text(stringResource(R.string.chat_type_message)) }
        return
    }
    val draft by state.draftText.collectAsState()
    val isSendEnabled by state.isSendEnabled.collectAsState()
    val isSending by state.isSending.collectAsState()
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A controlled field: it shows draftText from the state, and each keystroke only sends
        // DraftTextChanged. The text changes once the view model updates draftText.
        TextField(
            draft,
            { viewModel.onIntent(DraftTextChanged(it)) },
            Modifier.weight(1f),
            placeholder = { Text(stringResource(R.string.chat_text_input_hint)) },
        )
        // Sends the draft as shown at the moment of the click. The button is also disabled while
        // sending, so a second tap then does nothing.
        TextButton(onClick = { viewModel.onIntent(SendTextMessage(draft)) }, enabled = isSendEnabled && !isSending) {
            Text(stringResource(R.string.send_message))
        }
        TextButton(onClick = { viewModel.onIntent(CloseTextInput) }) { Text(stringResource(R.string.chat_close)) }
    }
}

/** The reply options: every suggestion for the tutor's line, one picked is said. */
@Composable
private fun ReplyOptionsDialog(viewModel: ChatViewModel) {
    // A null flag counts as hidden, since the dialog shows only when the flag is exactly true.
    val visible by viewModel.chatState.collectAsState().value.replyOptions.collectAsState()
    if (visible != true) return
    // This is read with an empty list as its initial value, so the dialog can first show with no
    // options until the flow emits.
    val options by viewModel.suggestions.options.collectAsState(emptyList())
    AlertDialog(
        onDismissRequest = { viewModel.onIntent(ReplyOptionsDismissed) },
        confirmButton = { TextButton(onClick = { viewModel.onIntent(ReplyOptionsClosed) }) { Text(stringResource(R.string.chat_close)) } },
        title = { Text(stringResource(R.string.chat_reply_options)) },
        text = {
            Column {
                // Picking an option sends the whole option object. The Close button sends
                // ReplyOptionsClosed, while tapping outside or pressing back sends
                // ReplyOptionsDismissed.
                options.forEach { option ->
                    TextButton(onClick = { viewModel.onIntent(ReplyOptionSelected(option)) }) { Text(option.suggestion) }
                }
            }
        },
    )
}

/** The reset's question: confirmed, the talk starts again. */
@Composable
private fun ResetDialog(viewModel: ChatViewModel) {
    val visible by viewModel.chatState.collectAsState().value.resetDialog.collectAsState()
    if (visible != true) return
    // Cancel and dismissal send the same ResetChatDismissed; only the reset button sends
    // ResetChatConfirmed.
    AlertDialog(
        onDismissRequest = { viewModel.onIntent(ResetChatDismissed) },
        confirmButton = { TextButton(onClick = { viewModel.onIntent(ResetChatConfirmed) }) { Text(stringResource(R.string.str_reset)) } },
        dismissButton = { TextButton(onClick = { viewModel.onIntent(ResetChatDismissed) }) { Text(stringResource(R.string.button_cancel)) } },
        title = { Text(stringResource(R.string.str_reset_lesson_dialog_title)) },
        text = { Text(stringResource(R.string.str_reset_lesson_dialog_body)) },
    )
}
