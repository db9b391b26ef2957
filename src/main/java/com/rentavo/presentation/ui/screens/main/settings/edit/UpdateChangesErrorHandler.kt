package com.rentavo.presentation.ui.screens.main.settings.edit

/**
 * Errors from saving profile changes go to the shared handleError.
 */
suspend fun EditProfileViewModelImpl.updateChangesErrorHandler(e: Throwable) {
        handleError(e)
}
