/*
 * Acts on the verification result for the entered role play. A valid scenario starts chat
 * creation. An invalid one shows the invalid-scenario message with the returned title and text. A
 * failed request shows the error.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay

import com.rentavo.domain.usecase.lesson.RolePlay.GenderType
import com.rentavo.presentation.ui.core.launchSingleAction
import kotlinx.coroutines.flow.update
import unnamed.InvalidScenarioUiState
import unnamed.RolePlayVerification

class HandleRolePlayVerificationAction(private val viewModel: CreateRolePlayViewModelImpl) : suspend (Result<RolePlayVerification>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(result: Result<RolePlayVerification>) {
        result.fold(
            onSuccess = { data ->
                if (data.isValid) {
                    // The chat is created through launchSingleAction. The view model is set busy
                    // on start and cleared on finish, errors go to ReportErrorAction, and the
                    // result goes to NavigateToChatAction. That result is the Pair of chat result
                    // and gender that ResolveChatInputAction builds.
                    viewModel.launchSingleAction(
                        onError = { ReportErrorAction(viewModel)(it) },
                        onSuccess = { NavigateToChatAction(viewModel)(it as Pair<Result<String>, GenderType>) },
                        onStart = { SetBusyAction(viewModel)() },
                        onFinish = { ClearBusyAction(viewModel)() },
                    ) { ResolveChatInputAction(viewModel)() }
                } else {
                    viewModel.invalidScenarioState.update {
                        InvalidScenarioUiState(
                            title = data.errorTitle,
                            subText = data.errorMessage,
                            isVisible = true
                        )
                    }
                }
            },
            onFailure = { viewModel.showError(it) }
        )
    }
}
