/*
 * Puts the cached profile's UI mapping into the profile state; with no cache, nothing changes.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import kotlinx.coroutines.flow.update

private suspend fun UserProfileViewModel.loadUserProfileOnStart() {
    val profile = userUseCase.getCachedProfile() ?: return
    val mappedProfileUI = profile.toUiState()
    userProfileState.update { mappedProfileUI }
}
