package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

internal class RequestRolePlayLesson(
    private val viewModel: RolePlayItemViewModel,
) {
    /**
     * Pairs the chat request result (a new lesson id for the role play) with the current scenario
     * item id.
     */
    suspend operator fun invoke(): Pair<Result<String>, String> =
        viewModel.chatUseCase(forceNew = true) to viewModel.scenarioItem.value.itemId
}
