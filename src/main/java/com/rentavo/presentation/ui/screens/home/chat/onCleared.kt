/*
 * Invalidates the HOME cache key through cacheInvalidator.
 */
package com.rentavo.presentation.ui.screens.home.chat

import Nb.Scope
import com.rentavo.domain.CacheKey

internal suspend fun ChatViewModelImpl.onCleared(scope: Scope) {
    val cache = cacheInvalidator
    cache.invalidate(CacheKey.HOME)
}
