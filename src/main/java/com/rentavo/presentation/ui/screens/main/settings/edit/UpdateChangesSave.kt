/*
 * Saves each field that differs from its loaded original, picture first and then bio.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit

suspend fun EditProfileViewModelImpl.updateChangesSave() {
        if (_originalProfileImage.value != _profileImage.value) {
            val result = uploadProfilePicture()
            // A failed upload is reported, yet the bio update still runs.
            result.onFailure { handleError(it) }
        }
        if(_originalBio.value != _bio.value){
            updateProfileUseCase.updateBio(_bio.value.trim())
        }
}
