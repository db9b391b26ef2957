/*
 * Waits 450 ms, then clears visible; cancellation during the wait skips clearing.
 */
package com.rentavo.presentation.ui.composeviews.display_mode_layout

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun hideAfterDelay(visible: MutableState<Boolean>) {
    delay(450L)
    visible.value = false
}
