/*
 * On lesson completion, stops hands-free and launches tracking, practice preload and daily refresh
 * jobs without awaiting them, then navigates to stories.
 */
package com.rentavo.presentation.features.chat

import unnamed.LogHolder
import unnamed.launchCoroutineWithDefaults

internal suspend fun ChatViewModel.lessonCompletionObserverAction() {
    handsFree.stop()

    launchTask { mainDelegate.trackLessonComplete() }

    scope.launchCoroutineWithDefaults {
        practiceUseCase.getPracticeInfo(forceRefresh = true)
            .onFailure { LogHolder.logger.warn(it, "Failed preloading practice info") }
    }

    scope.launchCoroutineWithDefaults { mainDelegate.refreshDailyWordOrChallenges() }

    val currentChatState = uiStateFlow.state.value
    val lessonFeedback = currentChatState.lessonFeedback.value

    // With lesson feedback present and no active video call, only the navigation flag is set;
    // otherwise navigation happens at once.
    if (lessonFeedback != null && !turnState.state.value.isVideoCallActive) {
        isNavigatingToStories.value = true
    } else {
        navigateToStories()
    }
}
