/*
 * Fetches lesson stories for params.lessonId and returns the Result from getLessonStories as it
 * is.
 */
package com.rentavo.presentation.ui.screens.home.chat

import lesson.LessonStories

internal suspend fun ChatViewModelImpl.`warmUpLessonStoriesBody`(): Result<LessonStories> {
    return getLessonStories.execute(params.lessonId)
}
