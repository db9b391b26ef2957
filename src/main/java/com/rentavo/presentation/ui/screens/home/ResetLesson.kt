/*
 * Resets a lesson through the repository and reports any failure. Home data is refetched only when
 * the reset succeeds, and the result goes back unchanged.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.presentation.ui.core.navdirections.reportError

internal suspend fun HomeViewModel.resetLesson(lessonId: String): Result<Unit> {
    val result = homeRepository.resetLesson(lessonId)
    result.onFailure(::reportError)
    if (result.isSuccess) {
        fetchHomeData()
    }
    return result
}
