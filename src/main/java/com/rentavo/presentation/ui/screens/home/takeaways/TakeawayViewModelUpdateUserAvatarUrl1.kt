/*
 * Loads another account's settings and stores its picture URL in avatarUrlState, empty when
 * absent, or shows the error on failure.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

private suspend fun TakeawayViewModel.updateUserAvatarUrl() {
    getSettingsInfo(isOwnAccount = false)
        .onSuccess { settingsInfo ->
            avatarUrlState.value = settingsInfo.picture?.gpUrl ?: ""
        }
        .onFailure { error -> showErrorMessage("", error, isStatusError = false) }
}
