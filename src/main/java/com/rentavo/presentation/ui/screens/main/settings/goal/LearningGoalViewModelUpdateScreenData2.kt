package com.rentavo.presentation.ui.screens.main.settings.goal

import unnamed.InterestsData
import unnamed.UserGoalUi
import unnamed.ValueState

internal class LearningGoalViewModelUpdateScreenData2(
    private val viewModel: LearningGoalViewModel
) : suspend () -> Unit {
	override suspend fun invoke() {
        viewModel.settingsUseCase(allowCachedResult = false)
            .onSuccess { result: InterestsData ->
                val onboardingGoals = result.goals.sortedWith(compareBy { it.onboardingOrder })

                val uiGoals = buildList {
                    // Goals that mapToUiGoal returns null for are left out.
                    addAll(onboardingGoals.mapNotNull { viewModel.mapToUiGoal(it) })

                    // the other goal is appended only when there are exactly six goals
                    if (onboardingGoals.size == 6) {
                        viewModel.mapToUiGoal(viewModel.otherGoal)?.let { add(it) }
                    }
                }

                viewModel.goalsState.value = uiGoals
                // The initial selection is the goals already checked; entries that are not
                // ValueState are skipped.
                val checkedGoals = uiGoals.filterIsInstance<ValueState<UserGoalUi>>().filter { it.value.isChecked }.toSet()
                viewModel.selectedGoalsState.value = checkedGoals
                // Keeps the starting goal ids apart from the editable selection.
                viewModel.selectedGoals = checkedGoals.map { it.value.userGoalId }.toSet()
            }
            .onFailure { viewModel.reportError("", it, false) }
    }
}
