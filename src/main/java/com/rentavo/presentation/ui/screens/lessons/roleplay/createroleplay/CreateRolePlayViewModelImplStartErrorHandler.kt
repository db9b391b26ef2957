/*
 * Forwards each throwable to the held ErrorReporter's report, not to the view model's handleError.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay.createroleplay

import errors.ErrorReporter

internal class CreateRolePlayViewModelImplStartErrorHandler(
    private val receiver: ErrorReporter,
) : (Throwable) -> Unit {
    override operator fun invoke(p1: Throwable) {
        receiver.report(p1)
    }
}
