package com.rentavo.presentation.ui.screens.home

internal suspend fun HomeViewModel.preloadAvatarTrue(avatarUrl: String?) {
    // Circular variant of the same URL, run alongside the non-circular one.
    appConfig.preloadImage(
        imageUrl = avatarUrl,
        isCircular = true
    )
}
