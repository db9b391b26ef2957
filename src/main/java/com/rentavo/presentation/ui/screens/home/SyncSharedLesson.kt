/*
 * Shares the pending lesson at most once. It takes and clears pendingLessonId, skips ids already
 * stored as shared, and otherwise stores the id and sends the share to the repository.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.LogHolder

internal suspend fun HomeViewModel.syncSharedLesson() {
    LogHolder.log("Share lesson completed")
    // Clearing before the null check means a repeated call finds nothing and returns.
    val lessonId = pendingLessonId.also { pendingLessonId = null } ?: return
    if (userProfileManager.getSharedLessonIds().contains(lessonId)) return
    // The id is stored before the repository call, so a failed share is not retried here.
    userProfileManager.storeSharedLessonId(lessonId)
    homeRepository.shareLesson(lessonId).onFailure(::reportError)
}
