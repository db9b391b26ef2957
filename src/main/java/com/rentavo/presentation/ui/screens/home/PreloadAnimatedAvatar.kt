package com.rentavo.presentation.ui.screens.home

internal suspend fun HomeViewModel.preloadAnimatedAvatar(avatarUrl: String?) {
    // Animated variant of the same URL, run alongside the non-animated one.
    imagePreloader.preloadImage(
        url = avatarUrl ?: return,
        animate = true
    )
}
