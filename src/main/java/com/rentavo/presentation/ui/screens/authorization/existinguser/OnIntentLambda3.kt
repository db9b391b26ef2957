/*
 * Passes the received throwable to the view model's reportError extension, so the failure goes
 * through shared error reporting.
 */
package com.rentavo.presentation.ui.screens.authorization.existinguser

import com.rentavo.presentation.ui.core.navdirections.reportError

internal class OnIntentLambda3(
    val viewModel: ExistingUserLoginViewModel,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        viewModel.reportError(throwable = error)
    }
}
