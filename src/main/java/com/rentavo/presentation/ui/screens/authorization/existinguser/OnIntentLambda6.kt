/*
 * Sets isLoading back to false with an atomic state update and leaves every other state field as
 * it was.
 */
package com.rentavo.presentation.ui.screens.authorization.existinguser

import kotlinx.coroutines.flow.update

internal class OnIntentLambda6(
    val viewModel: ExistingUserLoginViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.mutableState.update { old ->
            old.copy(isLoading = false)
        }
    }
}
