/*
 * Wraps the view model's dismissError as a no-argument function value, calling it once per invoke.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay.createroleplay

internal class CreateRolePlayViewModelImplNavigateOnDismiss(
    private val viewModel: CreateRolePlayViewModelImpl,
) : () -> Unit {
    override operator fun invoke() {
        viewModel.dismissError()
    }
}
