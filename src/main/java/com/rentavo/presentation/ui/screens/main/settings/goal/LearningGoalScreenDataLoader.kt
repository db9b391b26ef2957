package com.rentavo.presentation.ui.screens.main.settings.goal

import com.rentavo.presentation.ui.core.navdirections.reportError
import com.rentavo.presentation.ui.screens.onboarding.reason.NewUserGoal
import unnamed.InterestsData
import unnamed.UserGoalVerticals2

/** A goal's place among the onboarding's goals; goals the onboarding doesn't know go last. */
internal val UserGoalVerticals2.onboardingOrder: Int
    get() = NewUserGoal.findNewUserGoal(userGoalId)?.ordinal ?: Int.MAX_VALUE

internal class LearningGoalScreenDataLoader(
    private val viewModel: LearningGoalViewModel
) : suspend () -> Unit {
	override suspend fun invoke() {
        // Not from the cache: the goals saved on this screen's back are read again.
        viewModel.settingsUseCase(true)
            .onSuccess { result: InterestsData? ->
                val onboardingGoals = result?.userGoalVerticals.orEmpty().sortedWith(compareBy { it.onboardingOrder })

                val uiGoals = buildList {
                    // Goals that mapToUiGoal returns null for are left out.
                    addAll(onboardingGoals.mapNotNull { viewModel.mapToUiGoal(it) })

                    // the other goal is appended only when there are exactly six goals
                    if (onboardingGoals.size == 6) {
                        viewModel.mapToUiGoal(viewModel.otherGoal)?.let { add(it) }
                    }
                }

                viewModel.goalsState.value = uiGoals
                // The initial selection is the goals already checked.
                val checkedGoals = uiGoals.filter { it.value.isChecked }.toSet()
                viewModel.selectedGoalsState.value = checkedGoals
                // Keeps the starting goal ids apart from the editable selection.
                viewModel.selectedGoals = checkedGoals.map { it.value.userGoalId }.toSet()
            }
            .onFailure { viewModel.reportError(it) }
    }
}
