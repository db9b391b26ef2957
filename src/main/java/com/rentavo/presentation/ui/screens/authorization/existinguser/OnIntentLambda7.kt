/*
 * Queries the SSO use case with the hinted email as the identifier and returns its SsoLoginResult
 * unchanged.
 */
package com.rentavo.presentation.ui.screens.authorization.existinguser

internal class OnIntentLambda7(
    val viewModel: ExistingUserLoginViewModel,
    val hint: LastLoginHint,
) : suspend () -> SsoLoginResult {
    override suspend fun invoke(): SsoLoginResult = viewModel.ssoUseCase
        .lookupSso(
            identifier = hint.email,
        )
}
