/*
 * Adapts the view model's handleError into a (Throwable) -> Unit function, passing each throwable
 * straight through.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay.createroleplay

internal class CreateRolePlayViewModelImplRandomErrorHandler(
    private val viewModel: CreateRolePlayViewModelImpl,
) : (Throwable) -> Unit {
    override operator fun invoke(p1: Throwable) {
        viewModel.handleError(p1)
    }
}
