/*
 * Passes the item matching each new current page of the pager to the callback, for as long as the
 * calling coroutine collects.
 */
package com.rentavo.presentation.features.lesson_challenges.views

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

suspend fun <T> PagerState.observeChallengePages(
    challenges: List<T>,
    onPageChange: (T) -> Unit
) {
    snapshotFlow { currentPage }
        .collect { page ->
            challenges.getOrNull(page)?.let(onPageChange)
        }
}
