/*
 * Wraps the view model's retry as a no-argument function value, calling it once per invoke.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay.createroleplay

internal class CreateRolePlayViewModelImplStartOnRetry(
    private val viewModel: CreateRolePlayViewModelImpl,
) : () -> Unit {
    override operator fun invoke() {
        viewModel.retry()
    }
}
