/*
 * Returns a copy whose picture holds the gallery item's URI as a string, with a null filename.
 */
package com.rentavo.presentation.ui.screens.onboarding.avatar

import unnamed.OnboardingInfoEntity
import unnamed.Picture5

internal fun OnboardingInfoEntity.withGalleryPicture(item: GalleryItem) =
    copy(picture = Picture5(filename = null, imageUrl = item.imageUri.toString()))
