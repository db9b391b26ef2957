package com.rentavo.presentation.ui.screens.main.settings.edit

import Wb.Callback

/**
 * onSuccess runs only after a successful deletion; failures go to handleError.
 */
suspend fun EditProfileViewModelImpl.deleteAccount(onSuccess: Callback): kotlin.Result<Unit> {
    val result = deleteAccountUseCase()
    result.onFailure { handleError(it) }
    if (result.isSuccess) {
        onSuccess.invoke()
    }
    return result
}
