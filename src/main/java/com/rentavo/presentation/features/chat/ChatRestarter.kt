/*
 * Restarts the chat as a practice-zone chat when a string arrives. It tears down the current
 * session, audio, screen recording and message stream, stores new chat arguments on the holder,
 * and navigates from the chat screen to itself. Any exception along the way goes to the view
 * model's error handler.
 */
package com.rentavo.presentation.features.chat

import androidx.lifecycle.viewModelScope
import com.rentavo.app.R
import com.rentavo.chat.model.ChatType
import kotlinx.coroutines.flow.FlowCollector
import unnamed.NavigateToDestination
import kotlinx.coroutines.launch

class ChatRestarter(private val viewModel: ChatViewModel) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        try {
            // finishSession runs in its own coroutine, so it may still be running while the
            // steps below execute.
            viewModel.isRetained = true
            viewModel.viewModelScope.launch {
                viewModel.delegate.finishSession()
            }

            viewModel.stopAllAudio()
            viewModel.isClosing = true

            // Recording is stopped only when the chat type maps to a non-null recording context;
            // otherwise this step is skipped.
            screenRecordingContextFor(viewModel.chatData.chatType)?.let {
                viewModel.screenRecorder.stopRecording(it)
            }

            viewModel.playback.onScreenStopped()
            viewModel.chatRepository.closeMessagesStream(false)
            val practiceZoneTitle = viewModel.resources.getString(
                R.string.str_unlimited_talk
            )

            // The received string becomes the second ChatData argument of a PracticeZone chat
            // titled with the unlimited-talk string.
            val practiceChatData = ChatData(ChatType.PracticeZone, value, true, false, practiceZoneTitle, null).toModel(null)
            // The chat arguments holder the next chat screen reads its data from.
            viewModel.holder?.chatArgs = practiceChatData

            viewModel.navigate(
                NavigateToDestination(R.id.action_chatFragment_self),
                null,
            )
        } catch (e: Exception) {
            viewModel.handleError(e)
        }
    }
}
