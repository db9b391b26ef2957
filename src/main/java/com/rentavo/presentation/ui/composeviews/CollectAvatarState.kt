package com.rentavo.presentation.ui.composeviews

import androidx.compose.runtime.MutableState
import collectors.FilterCollector
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into [avatarState] through a [FilterCollector].
 * Intended for use inside LaunchedEffect.
 */
internal suspend fun collectAvatarState(
    flow: Flow<Any?>,
    avatarState: MutableState<Any?>,
) {
    // The collector is built with this state and the value 6; collect suspends until the flow
    // completes or the coroutine is cancelled.
    flow.collect(FilterCollector(avatarState, 6))
}
