/*
 * Handles the close action by disabling input unless recording, invalidating the HOME cache
 * outside onboarding, and then either hiding the lesson or navigating.
 */
package com.rentavo.presentation.ui.screens.home.chat

import com.rentavo.domain.CacheKey

internal suspend fun ChatViewModelImpl.onClickClose() {
    if (!(isRecording.value)) {
        isInputEnabled.value = false
    }
    if (!chatArgs.isOnboarding) {
        cacheInvalidator.invalidate(CacheKey.HOME)
    }
    // During onboarding this always navigates, even when a lesson is present.
    if (lessonUiState.value.hasLesson && !chatArgs.isOnboarding) {
        hideChatLesson()
    } else {
        // navigation action to the home screen
        val action = k2.NavAction(2131362254)
        navigate(action)
    }
}
