/*
 * Reports lesson completion to the chat interactor for the current chatArgs;
 * observeLessonCompletion launches it.
 */
package com.rentavo.presentation.ui.screens.home.chat

    internal suspend fun ChatViewModelImpl.trackLessonCompletion() {
    chatInteractor.completeLesson(chatArgs)
}
