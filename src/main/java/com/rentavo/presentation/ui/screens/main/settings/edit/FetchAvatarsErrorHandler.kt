/*
 * Passes any failure from the avatar fetch on to handleError.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit

suspend fun EditProfileViewModelImpl.fetchAvatarsErrorHandler(e: Throwable) {
        handleError(e)
}
