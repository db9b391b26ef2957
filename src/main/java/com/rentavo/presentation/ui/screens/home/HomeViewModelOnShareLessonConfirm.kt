/*
 * Logs the share tap, then sends the bitmap's share intent to the navigation channel.
 */
package com.rentavo.presentation.ui.screens.home

import android.graphics.Bitmap
import unnamed.Lesson
import unnamed.ShareLessonPopupShareItButton

internal suspend fun HomeViewModel.shareLessonConfirm(lesson: Lesson, bitmap: Bitmap) {
    analyticsTracker.track(
        event = ShareLessonPopupShareItButton(lessonId = lesson.id),
        parameters = null
    )
    val intent = intentSender.send(context, bitmap, null)
    // A null intent skips both the emit and the pendingLessonId update.
    intent?.also {
        navigationChannel.emit(it)
        pendingLessonId = lesson.id
    }
}
