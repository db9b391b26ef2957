/*
 * Marks the screen as loading by copying the current state with isLoading set to true in one
 * atomic update.
 */
package com.rentavo.presentation.ui.screens.authorization.existinguser

import kotlinx.coroutines.flow.update

internal class OnIntentLambda8(
    val viewModel: ExistingUserLoginViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.mutableState.update { old ->
            old.copy(isLoading = true)
        }
    }
}
