/*
 * Stores the fetched avatar list in _avatars, then calls updateProfileImage with null.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit

import ca.AvatarList

suspend fun EditProfileViewModelImpl.fetchAvatarsEmit(avatars: AvatarList) {
        _avatars.value = avatars
        updateProfileImage(null)
}
