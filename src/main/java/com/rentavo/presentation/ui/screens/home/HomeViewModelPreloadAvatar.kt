package com.rentavo.presentation.ui.screens.home

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Preloads the avatar at [avatarUrl] in both variants in parallel and waits for both.
 */
internal suspend fun HomeViewModel.preloadAvatar(avatarUrl: String?) {
    coroutineScope {
        // If either preload throws, the other is cancelled and the exception reaches the caller.
        awaitAll(
            async { preloadStillAvatar(avatarUrl) },
            async { preloadAnimatedAvatar(avatarUrl) },
        )
    }
}
