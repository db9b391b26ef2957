/*
 * Starts the avatar fetch by calling showAvatarsLoading on the view model.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit

suspend fun EditProfileViewModelImpl.fetchAvatarsStarted() {
        showAvatarsLoading()
}
