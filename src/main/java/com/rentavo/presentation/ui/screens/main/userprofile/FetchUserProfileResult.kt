package com.rentavo.presentation.ui.screens.main.userprofile

import unnamed.UserProfile

/**
 * Calls execute with true and returns its Result without unpacking it.
 */
private suspend fun UserProfileViewModel.fetchUserProfileResult(): Result<UserProfile> =
    userUseCase.execute(true)
