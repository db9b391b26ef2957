/*
 * Resumes by returning the delegate's isFirstLesson result.
 */
package com.rentavo.presentation.features.chat

class IsFirstLessonContinuation(
    private val delegate: ChatViewModelDelegate
) {
    suspend fun invokeSuspend() = delegate.isFirstLesson()
}
