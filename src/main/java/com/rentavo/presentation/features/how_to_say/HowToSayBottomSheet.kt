package com.rentavo.presentation.features.how_to_say

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import unnamed.LoadingTranslation
import unnamed.TranslatedMessage
import unnamed.TranslationFailure
import unnamed.TranslationIdle
import unnamed.TranslationSuccess

/**
 * The How to Say sheet: the learner types what they want to say in their own language, it is
 * translated into English, and the translation can be listened to and sent as their turn, typed or
 * said in their own voice (recorded, then stopped to send or cancelled). A turn to
 * send goes to [onSend] and a voice turn the chat's transport sent to [onSent]; either hides the
 * sheet, as closing it does, and [onDismiss] follows once it is hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HowToSayBottomSheet(
    viewModel: HowToSayViewModel,
    onDismiss: () -> Unit,
    onSend: (TranslatedMessage) -> Unit,
    onSent: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    TurnToSendEffect(viewModel, onSend, scope, sheetState, onDismiss)
    TurnSentEffect(viewModel, onSent, scope, sheetState, onDismiss)
    val transcript by viewModel.transcriptFlow.collectAsState()
    val translation by viewModel.translationFlow.collectAsState()
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.ic_how_to_say), null)
                Text(stringResource(R.string.str_how_to_say_in_english), Modifier.weight(1f).padding(horizontal = 8.dp))
                TextButton(onClick = HideSheetAction(scope, sheetState, onDismiss)) { Text(stringResource(R.string.chat_close)) }
            }
            when (val state = translation) {
                is TranslationIdle -> Text(state.text, Modifier.padding(vertical = 16.dp))
                is LoadingTranslation -> Column(Modifier.padding(vertical = 16.dp)) {
                    CircularProgressIndicator()
                    Text(stringResource(R.string.str_translate_to_english))
                }
                is TranslationFailure -> Column(Modifier.padding(vertical = 16.dp)) {
                    Text(state.text)
                    Text(stringResource(R.string.translate_error_message))
                }
                is TranslationSuccess -> Column(Modifier.padding(vertical = 16.dp)) {
                    Text(state.sourceMessage)
                    Text(state.message)
                    Row {
                        TextButton(onClick = viewModel::playTextAudio) {
                            Icon(painterResource(R.drawable.ic_chat_pronunciation_speaker), null)
                            Text(stringResource(R.string.how_to_say_listen))
                        }
                        TextButton(onClick = viewModel::onSendClick) {
                            Icon(painterResource(R.drawable.ic_send_2), null)
                            Text(stringResource(R.string.send_message))
                        }
                    }
                    HowToSayRecordControl(viewModel)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    transcript, viewModel::onTranscriptUpdate, Modifier.weight(1f),
                    placeholder = { Text(stringResource(R.string.how_to_say_hint)) },
                )
                TextButton(onClick = viewModel::onSendInputClick, enabled = transcript.isNotBlank()) {
                    Text(stringResource(R.string.chat_translate))
                }
            }
        }
    }
}

/**
 * The translation said in the learner's own voice: Speak records it, Stop sends the recording with
 * the translation as the learner's turn, Cancel drops it.
 */
@Composable
private fun HowToSayRecordControl(viewModel: HowToSayViewModel) {
    val isRecording by viewModel.isRecordingFlow.collectAsState()
    Row {
        if (isRecording) {
            TextButton(onClick = RecordStopAction(viewModel)) { Text(stringResource(R.string.chat_stop)) }
            TextButton(onClick = RecordCancelAction(viewModel)) { Text(stringResource(R.string.button_cancel)) }
        } else {
            TextButton(onClick = viewModel::onRecordStarted) { Text(stringResource(R.string.chat_record)) }
        }
    }
}
