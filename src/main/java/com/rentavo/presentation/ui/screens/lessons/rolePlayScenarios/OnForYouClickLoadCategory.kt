/*
 * Replaces the visible categories state with the lessons that getLessonsForCategory returns for
 * the ForYou category, through a flow update.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import com.rentavo.domain.entities.ScenarioEndlessCategories
import kotlinx.coroutines.flow.update
import unnamed.RolePlayViewModelImpl

internal suspend fun RolePlayViewModelImpl.onForYouClickLoadCategory() {
    categories.update { getLessonsForCategory(ScenarioEndlessCategories.ForYou) }
}
