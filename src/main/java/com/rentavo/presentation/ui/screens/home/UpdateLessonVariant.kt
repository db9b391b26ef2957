/*
 * Replaces the lesson variant in the view model's UI state; every other state field is copied
 * unchanged.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.domain.LessonVariant
import kotlinx.coroutines.flow.update

internal class UpdateLessonVariant(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(lessonVariant: LessonVariant) {
        viewModel.uiState.update { it.copy(lessonVariant = lessonVariant) }
    }
}
