package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

internal class RolePlayItemViewModelImplOnLetsTalkClick4(
    private val viewModel: RolePlayItemViewModel,
) {
    /**
     * Pairs the chat request result with the current scenario item id.
     */
    suspend operator fun invoke(): Pair<Result<String>, String> =
        viewModel.chatUseCase(useRolePlayChallenge = true) to viewModel.scenarioItem.value.itemId
}
