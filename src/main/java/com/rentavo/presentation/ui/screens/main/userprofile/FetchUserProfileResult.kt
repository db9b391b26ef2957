package com.rentavo.presentation.ui.screens.main.userprofile

import unnamed.UserProfile

/**
 * Calls the use case with true and returns its Result without unpacking it.
 */
private suspend fun UserProfileViewModel.fetchUserProfileResult(): Result<UserProfile> =
    userUseCase(true)
