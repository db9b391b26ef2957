package com.rentavo.presentation.ui.screens.authorization.forgotpassword

import unnamed.ForgotPasswordViewModel

// Suspend adapter used as the completion callback of the reset request.
internal suspend fun ForgotPasswordViewModel.finishResetPassword() {
    // Only clears the loading state; the success dialog flag is set in resetPassword.
    clearBusy()
}
