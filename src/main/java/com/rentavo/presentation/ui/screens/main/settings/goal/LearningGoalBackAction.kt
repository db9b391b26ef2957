/*
 * Saves the goals now selected on the learning-goal screen through the view model's user gateway,
 * then navigates back once the save returns.
 */
package com.rentavo.presentation.ui.screens.main.settings.goal

import com.rentavo.data.gateway.UserGatewayImpl

internal class LearningGoalBackAction(
    private val viewModel: LearningGoalViewModel
) : suspend () -> Unit {
	override suspend fun invoke() {
        val goalIds = viewModel.selectedGoalsState.value.map { it.value.userGoalId }

        (viewModel.savedState as UserGatewayImpl).updateUserGoals(
            goalIds,
            2
        )

        viewModel.navigateBack(null)
    }

}
