/*
 * Sends the reset request for the current email after setting busy, reports any failure's message,
 * flags the success dialog on success and returns the Result unchanged.
 */
package com.rentavo.presentation.ui.screens.authorization.forgotpassword

import com.rentavo.domain.exceptions.AuthenticationException
import unnamed.ForgotPasswordViewModel

internal suspend fun ForgotPasswordViewModel.resetPassword(): Result<Unit> {
    setBusy()
    val result: Result<Unit> = authGateway.resetPassword(email.value)
    result.exceptionOrNull()?.let { error ->
        val message = (error as? AuthenticationException.FirebaseAuthenticationException)?.message
        reportErrorWithMessage(message = message ?: "")
    }
    if (result.isSuccess) {
        _showResetSuccess.value = true
    }
    return result
}
