package com.rentavo.presentation.ui.screens.home

internal suspend fun HomeViewModel.preloadAvatarFalse(avatarUrl: String?) {
    // Non-circular variant; avatarUrl is passed through even when null.
    appConfig.preloadImage(
        imageUrl = avatarUrl,
        isCircular = false
    )
}
