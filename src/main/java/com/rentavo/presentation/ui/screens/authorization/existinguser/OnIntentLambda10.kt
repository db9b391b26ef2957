/*
 * Logs in with the ID token of a GoogleTokenReceived intent and passes the result to the view
 * model; any other intent type makes the cast throw.
 */
package com.rentavo.presentation.ui.screens.authorization.existinguser

internal class OnIntentLambda10(
    val viewModel: ExistingUserLoginViewModel,
    val intent: ExistingUserIntent,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = viewModel.authUseCase
            .loginWithToken(
                idToken = (intent as GoogleTokenReceived).idToken,
            )
        viewModel.handleResult(result = result)
    }
}
