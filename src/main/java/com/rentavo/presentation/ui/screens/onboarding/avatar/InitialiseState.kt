/*
 * Loads the avatar and age feature flags, then rebuilds the avatar list from config for the
 * current learner. It marks the avatar the learner already has and enables Next when one matches.
 */
package com.rentavo.presentation.ui.screens.onboarding.avatar

import avatarlist.AvatarItem
import logging.AppLogger

internal suspend fun OnboardingAvatarViewModelImpl.initialiseState() {
    AppLogger.log("initialise")
    isAvatarEnabled.value = avatarFlagUseCase.isAvatarEnabled()
    isAgeEnabled.value = ageFlagUseCase.isAgeEnabled()

    // Without a learner, only the flags are set; the photo, list and Next state stay as they were.
    val learner = learnerManager.getLearner() ?: return
    val selected = learner.learnerAvatar
    AppLogger.log("Init avatars, selected $selected")

    _photoUri.value = null
    _isNextEnabled.value = false
    _avatars.clear()

    // Rows missing url, id or gender are dropped, and gender is passed as the item's third
    // argument.
    val avatars = (avatarsConfig.avatars ?: emptyList()).mapNotNull { row ->
        val path = row.url ?: return@mapNotNull null
        val name = row.id ?: return@mapNotNull null
        val previewPath = row.gender ?: return@mapNotNull null
        AvatarItem(path, name, previewPath).also { avatar ->
            // Mark the avatar the learner already has as selected
            if (path == selected?.url && name == selected?.id) {
                avatar.isSelected.value = true
            }
        }
    }
    _avatars.addAll(avatars)

    val selectedIndex = _avatars.indexOfFirst { it.isSelected.value }
    // Next is enabled only when some row matched both the url and the id of the stored avatar.
    if (selectedIndex != -1) {
        _isNextEnabled.value = true
    }
}
