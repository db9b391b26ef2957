/*
 * Launches lesson completion tracking, then hides the chat lesson if there is no current lesson,
 * or else shows the lesson-completed state.
 */
package com.rentavo.presentation.ui.screens.home.chat

import com.rentavo.presentation.ui.core.launchSafely

    internal suspend fun ChatViewModelImpl.observeLessonCompletion() {
    launchSafely(block = { trackLessonCompletion() })
    if (currentLesson.value == null) {
        hideChatLesson()
    } else {
        isLessonCompletedVisible.value = true
    }
}
