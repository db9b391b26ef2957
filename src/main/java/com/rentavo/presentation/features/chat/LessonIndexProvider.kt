package com.rentavo.presentation.features.chat

import com.rentavo.presentation.HomeUseCaseImpl
import unnamed.Logger

/**
 * Provides the current lesson index: the number of passed lessons + 1.
 * Returns 0 if loading the home data fails.
 */
class LessonIndexProvider(
    private val homeRepository: HomeUseCaseImpl,
) {
    suspend operator fun invoke(): Int =
        homeRepository.loadHome(forceRefresh = false)
            .map { home ->
                val learnCategory = home.passedLessons?.size ?: 0
                // Three passed lessons give 4; a null list gives 1.
                learnCategory + 1
            }.onFailure { e ->
                Logger.e(e, "Failed to load home data")
            }.getOrElse {
                // Failure gives 0, below any success value, which is at least 1.
                0
            }
}
