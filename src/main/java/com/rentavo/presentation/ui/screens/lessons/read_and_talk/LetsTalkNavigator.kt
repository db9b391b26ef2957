/*
 * Turns the pair from LetsTalkResultLoader into a chat session and a screen change. On success it
 * resets the page range, sets content-based chat args, stores the image URL, then navigates. The
 * target depends on isPlaying, which ChallengeVisibilityUpdater fills from hasLessonChallenges.
 */
package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import com.rentavo.app.R
import com.rentavo.presentation.features.chat.ChatData
import com.rentavo.chat.model.ChatType
import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.NavigateToDestination
import unnamed.ReadAndTalkToLessonChallengesArgs

// Handles the let's-talk result: on success stores the chat data and the image URL and
// navigates to the lesson challenges or the chat; on failure reports the error.
internal class LetsTalkNavigator(private val viewModel: ReadAndTalkViewModelImpl) {
    suspend operator fun invoke(result: Pair<Result<String>, String>) {
        val articleId = result.second
        result.first
            .onSuccess { letsTalkResult ->
                viewModel.resetPageRange()
                val conversationName = viewModel.context.getString(R.string.read_talk)
                // The success string becomes lessonUuid of a new content-based chat with no cached
                // messages and no daily word, titled with the read_talk string resource.
                viewModel.chatSession.chatArgs = ChatData(
                    chatType = ChatType.ContentBased,
                    lessonUuid = letsTalkResult,
                    isNewChat = true,
                    hasDailyWord = false,
                    chatTitle = conversationName,
                    cachedInitialMessages = null,
                    articleId = articleId,
                ).toModel(null)
                viewModel.storeImageUrl()
                // Only isPlaying == true goes to the challenges; false or a null value opens the
                // chat.
                viewModel.navigate(
                    if (viewModel.isPlaying.value == true) ReadAndTalkToLessonChallengesArgs()
                    else NavigateToDestination(R.id.action_readAndTalkFragment_to_chatFragment),
                    null,
                )
            }
            .onFailure { viewModel.reportError(it) }
    }
}
