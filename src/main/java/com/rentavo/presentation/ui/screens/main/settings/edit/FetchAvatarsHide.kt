/*
 * Ends the avatar fetch by calling hideAvatarsLoading on the view model.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit

suspend fun EditProfileViewModelImpl.fetchAvatarsFinished() {
        hideAvatarsLoading()
}
