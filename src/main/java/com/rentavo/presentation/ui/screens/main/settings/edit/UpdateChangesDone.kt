package com.rentavo.presentation.ui.screens.main.settings.edit

/**
 * Runs after the save step and forwards to onChangesUpdated.
 */
suspend fun EditProfileViewModelImpl.updateChangesDone() {
        onChangesUpdated()
}
