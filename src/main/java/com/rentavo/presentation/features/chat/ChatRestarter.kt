package com.rentavo.presentation.features.chat

import android.app.Application
import com.rentavo.app.R
import kotlinx.coroutines.flow.FlowCollector
import unnamed.NavigateToDestination
import unnamed.toScreenRecordingContext
import kotlinx.coroutines.launch

class ChatRestarter(private val viewModel: ChatViewModel) : FlowCollector<String> {

    /**
     * The emitted string becomes the subtopic id of the new practice-zone chat.
     */
    override suspend fun emit(value: String) {
        try {
            // closeConversation runs in its own coroutine, so it may still be running while the
            // steps below execute.
            viewModel.isRetained = true
            viewModel.coroutineScope.launch {
                viewModel.closeConversation()
            }

            viewModel.releaseResources()
            viewModel.isClosing = true

            viewModel.chatData.chatType.toScreenRecordingContext()?.let {
                viewModel.screenRecorder.stopRecording(it)
            }

            viewModel.dependencies.playback.stop()
            viewModel.dependencies.realTimeTalkClient.disconnect(shouldRestart = true)
            val practiceZoneTitle = (viewModel.resources.context as Application).getString(
                R.string.str_unlimited_talk
            )

            val practiceChatData = ChatData.createPracticeZoneData(
                conversationSubtopicId = value,
                conversationSubtopicName = practiceZoneTitle,
                skillId = null,
                shouldPause = true,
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
            viewModel.chatStateHolder.handleError(e)
        }
    }
}
