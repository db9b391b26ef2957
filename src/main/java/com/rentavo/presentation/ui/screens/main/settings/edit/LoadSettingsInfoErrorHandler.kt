/*
 * Passes any failure from loading settings info on to handleError.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit

suspend fun EditProfileViewModelImpl.loadSettingsInfoErrorHandler(e: Throwable) {
        handleError(e)
}
