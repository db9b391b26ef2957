/*
 * Sets isLoading to true through MutableStateFlow.update, which reapplies the copy if the state
 * changed concurrently.
 */
package com.rentavo.presentation.ui.screens.authorization.existinguser

import kotlinx.coroutines.flow.update

internal class OnIntentLambda5(
    val viewModel: ExistingUserLoginViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.mutableState.update { old ->
            old.copy(isLoading = true)
        }
    }
}
