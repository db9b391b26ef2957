/*
 * Returns a copy whose picture holds the option's url, with filename set to null.
 */
package com.rentavo.presentation.ui.screens.onboarding.avatar

import unnamed.OnboardingInfoEntity
import unnamed.Picture5

internal fun OnboardingInfoEntity.withPresetPicture(option: ProfileImageOption) =
    copy(picture = Picture5(filename = null, imageUrl = option.url))
