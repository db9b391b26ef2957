package com.rentavo.presentation.ui.screens.onboarding.avatar

import unnamed.Avatar
import unnamed.GallerySelection
import unnamed.OnboardingInfoEntity
import unnamed.Picture

/**
 * The onboarding info with the picked picture: a preset avatar under its id (what the finish
 * request sends as the avatar) and its image; a camera or gallery image by its uri only, as the
 * gallery piece (`withGalleryPicture`) stores it.
 */
internal fun OnboardingInfoEntity.updateProfileImage(avatar: Avatar) =
    copy(picture = Picture(filename = avatar.id, imageUrl = avatar.url))

internal fun OnboardingInfoEntity.updateProfileImage(selection: GallerySelection) =
    copy(picture = Picture(filename = null, imageUrl = selection.uri.toString()))
