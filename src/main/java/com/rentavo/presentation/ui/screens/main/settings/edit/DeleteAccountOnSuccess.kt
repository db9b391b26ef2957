package com.rentavo.presentation.ui.screens.main.settings.edit

/**
 * onSuccess runs only after a successful deletion; failures go to showError.
 */
suspend fun EditProfileViewModel.deleteAccount(onSuccess: () -> Unit): kotlin.Result<Unit> {
    val result = deleteAccountUseCase(true)
    result.onFailure { showError(it) }
    if (result.isSuccess) {
        onSuccess.invoke()
    }
    return result
}
