/*
 * Applies a library fetch result to view-model state: on success it stores the fetched scenarios
 * in categoryLessons, fills categories with the ForYou lessons, and sets isRefreshing to whether
 * getLessonsForCategory returns any PracticeAgain lessons; on failure it passes the error to
 * handleError.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import com.rentavo.domain.entities.ScenarioEndlessCategories
import kotlinx.coroutines.flow.update
import unnamed.ContentLibraryPreviews
import unnamed.RolePlayViewModelImpl

internal suspend fun RolePlayViewModelImpl.loadScenariosOnResult(
    result: Result<ContentLibraryPreviews>,
) {
    result
        .onSuccess { previews ->
            categoryLessons.update { previews.scenarios }
            categories.update { getLessonsForCategory(ScenarioEndlessCategories.ForYou) }
            // Example: an empty PracticeAgain list sets isRefreshing to false, and one or more
            // lessons set it to true.
            isRefreshing.value = getLessonsForCategory(ScenarioEndlessCategories.PracticeAgain).isNotEmpty()
        }.onFailure { handleError(it) }
}
