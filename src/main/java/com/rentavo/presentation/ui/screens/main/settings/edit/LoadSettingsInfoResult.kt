/*
 * On success, copies settings info into the current and original image and bio fields and the name
 * field, then calls updateProfileImage; on failure, passes the error to handleError.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit

import ea.SettingsInfo
import kotlinx.coroutines.flow.update

suspend fun EditProfileViewModelImpl.loadSettingsInfoResult(result: kotlin.Result<SettingsInfo>) {
        val error = result.exceptionOrNull()
        if (error == null) {
            val settingsInfo = result.getOrThrow()
            _profileImage.update { settingsInfo.profileImage?.url ?: "" }
            // Original and current values start equal, and a null image, bio or name becomes an
            // empty string, so a later save skips unchanged fields.
            _originalProfileImage.value = settingsInfo.profileImage?.url ?: ""
            val bio : String = settingsInfo.bio ?: ""
            _originalBio.value = bio
            _bio.value = bio
            _name.value = settingsInfo.name ?: ""
            updateProfileImage(settingsInfo.profileImage)
        } else {
            handleError(error)
        }
}
