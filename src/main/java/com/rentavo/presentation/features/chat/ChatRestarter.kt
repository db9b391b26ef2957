package com.rentavo.presentation.features.chat

import androidx.lifecycle.viewModelScope
import com.rentavo.app.R
import kotlinx.coroutines.flow.FlowCollector
import unnamed.NavigateToDestination
import kotlinx.coroutines.launch

class ChatRestarter(private val viewModel: ChatViewModel) : FlowCollector<String> {

    /**
     * The emitted string becomes the subtopic id of the new practice-zone chat.
     */
    override suspend fun emit(value: String) {
        try {
            // finishSession runs in its own coroutine, so it may still be running while the
            // steps below execute.
            viewModel.isRetained = true
            viewModel.viewModelScope.launch {
                viewModel.delegate.finishSession()
            }

            viewModel.releaseResources()
            viewModel.isClosing = true

            screenRecordingContextFor(viewModel.chatData.chatType)?.let {
                viewModel.screenRecorder.stopRecording(it)
            }

            viewModel.dependencies.playback.stop()
            viewModel.dependencies.realTimeTalkClient.disconnect(shouldRestart = true)
            val practiceZoneTitle = viewModel.resources.getString(
                R.string.str_unlimited_talk
            )

            val practiceChatData = ChatDataFactory.createPracticeZoneData(
                practiceZoneTitle,
                value,
                null,
                true,
            ).toModel(null)
            // Both the holder field and its reference are set, so readers of either see the new
            // chat data.
            viewModel.holder.chatData = practiceChatData
            viewModel.holder.chatDataReference.set(practiceChatData)

            viewModel.navigate(
                NavigateToDestination(R.id.action_chatFragment_self),
                null,
            )
        } catch (e: Exception) {
            // An exception from any step skips the remaining steps, including navigation.
            viewModel.handleError(e)
        }
    }
}
