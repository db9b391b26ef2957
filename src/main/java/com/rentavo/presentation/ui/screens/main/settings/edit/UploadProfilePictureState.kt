/*
 * Runs saveChanges and turns any exception it throws into a failed Result.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit

suspend fun EditProfileViewModelImpl.uploadProfilePicture(): kotlin.Result<Unit> {
        return kotlin.runCatching {
            saveChanges()
        }
}
