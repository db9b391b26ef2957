/*
 * Passes the current scenario's small image URL to the data manager to store.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

internal class StoreScenarioImageUrl(
    private val viewModel: RolePlayItemViewModel,
) {
    suspend operator fun invoke() {
        viewModel.dataManager.storeImageUrl(
            viewModel.scenarioItem.value.smallImageUrl,
        )
    }
}
