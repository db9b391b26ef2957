/*
 * Logs in with a TokenLoginEvent's token and hands the result to handleAuthResult.
 */
package com.rentavo.presentation.ui.screens.authorization.login

import unnamed.SettingsEvent

internal suspend fun LoginViewModel.onIntent4(intent: SettingsEvent) {
    handleAuthResult(authUseCase.loginWithToken(token = (intent as SettingsEvent.TokenLoginEvent).token))
}
