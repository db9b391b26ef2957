/*
 * Saves the chosen profile picture, then navigates to a screen chosen from the avatar and age
 * flags. A photo URI takes priority over a selected avatar, and having neither throws before any
 * navigation. After navigating, the avatar gender is stored in a separate viewModelScope
 * coroutine. Onboarding state is updated in the Job returned by launchSafely.
 */
package com.rentavo.presentation.ui.screens.onboarding.avatar

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.rentavo.app.R
import com.rentavo.domain.OnboardingStep
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLogger
import model.LearnerAvatar

internal suspend fun OnboardingAvatarViewModelImpl.uploadAndNavigate(): Job {
    val uri =
        _photoUri.value?.let { Uri.parse(it) }
    val avatarIndex = selectedAvatarIndex()
    if (uri != null) {
        uploadImage(uri)
    } else if (avatarIndex != null) {
        val avatarId = _avatars.getOrNull(avatarIndex)?.id ?: error(
            "There is no avatar selected at index $avatarIndex"
        )
        AppLogger.log("start updating avatar")
        profileRepository.updateAvatar(avatarId, 0)
    } else {
        error("Invalid state. Neither image nor avatar selected ")
    }
    AppLogger.log("Profile picture uploaded successfully")
    AppLogger.log("Is avatar enabled: ${isAgeEnabled.value}")
    // Both flags on leads to the quiz, only the avatar flag to the age screen, and anything else
    // to the language screen.
    val action = when {
        isAvatarEnabled.value && isAgeEnabled.value -> ActionOnlyNavDirections(
            R.id.action_onboardingAvatarFragment_to_quizFragment
        )

        isAvatarEnabled.value -> ActionOnlyNavDirections(
            R.id.action_onboardingAvatarFragment_to_onboardingAgeFragment
        )

        else -> ActionOnlyNavDirections(
            R.id.navOnboardingLanguage
        )
    }
    navigate(action)
    // Runs apart from the returned Job and stores an empty string when no avatar is selected.
    viewModelScope.launch {
        learnerManager.storeUserAvatarGender(
            _avatars.selectedAvatar()?.gender.orEmpty()
        )
    }
    return launchSafely {
        onboardingState.update { learner ->
            learner.copy(
                learnerAvatar = LearnerAvatar(
                    null,
                    when {
                        // The photo wins here as in the upload branch above; with neither choice
                        // an empty URL is stored.
                        _photoUri.value != null -> _photoUri.value.toString()
                        selectedAvatarIndex() != null -> _avatars.selectedAvatar()?.url.orEmpty()
                        else -> ""
                    }
                )
            )
        }
        // The avatar step is marked complete only while the avatar flag is on.
        if (isAvatarEnabled.value) {
            onboardingProgress.completeStep(OnboardingStep.CHOOSE_AVATAR)
        }
    }
}
