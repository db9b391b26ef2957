/*
 * Aborts the given lesson through the view model's home repository and returns its Result
 * unchanged.
 */
package com.rentavo.presentation.ui.screens.home

import unnamed.HomeEntity

internal class AbortLesson(private val viewModel: HomeViewModel,
        private val lessonId: String) {
    suspend operator fun invoke(): Result<HomeEntity> =
        viewModel.homeRepository.abortLesson(lessonId)
}
