/*
 * Applies a profile result: success replaces the profile state with the mapped UI state, and
 * failure only logs the exception.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import kotlinx.coroutines.flow.update
import unnamed.LogHolder
import unnamed.UserProfile

private fun UserProfileViewModel.handleUserProfileResult(result: Result<UserProfile>) =
    result.fold(onSuccess = { profile: UserProfile ->
        userProfileState.update { profile.toUiState() }
    }, onFailure = { exception: Throwable ->
        LogHolder.logger.logError(exception)
    })
