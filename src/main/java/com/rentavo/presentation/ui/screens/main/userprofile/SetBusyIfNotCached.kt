/*
 * Marks the view model busy only when no cached profile exists.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

private suspend fun UserProfileViewModel.setBusyIfNotCached() {
    if (userUseCase.hasCachedProfile().not()) setBusy()
}
