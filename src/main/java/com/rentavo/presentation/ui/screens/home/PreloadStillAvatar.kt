package com.rentavo.presentation.ui.screens.home

internal suspend fun HomeViewModel.preloadStillAvatar(avatarUrl: String?) {
    // Non-animated variant; nothing is loaded without a url.
    imagePreloader.preloadImage(
        url = avatarUrl ?: return,
        animate = false
    )
}
