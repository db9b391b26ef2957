/*
 * Ends the loading indicator by atomically copying the current state with isLoading set to false.
 */
package com.rentavo.presentation.ui.screens.authorization.existinguser

import kotlinx.coroutines.flow.update

internal class OnIntentLambda9(
    val viewModel: ExistingUserLoginViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.mutableState.update { old ->
            old.copy(isLoading = false)
        }
    }
}
