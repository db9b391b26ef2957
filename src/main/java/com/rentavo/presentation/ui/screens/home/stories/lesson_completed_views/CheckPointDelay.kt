/*
 * Waits 489 ms once per enabled period, then calls back and marks it shown. Disabling clears the
 * shown flag, so the next enable waits again.
 */
package com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun checkPointDelay(
    enabledState: MutableState<Boolean>,
    shownState: MutableState<Boolean>,
    onDelayElapsed: () -> Unit,
) {
    if (enabledState.value && !shownState.value) {
        delay(489L.toDuration(DurationUnit.MILLISECONDS))
        onDelayElapsed()
        // Set after the callback, so a cancelled delay leaves it unset and a later call retries.
        shownState.value = true
    } else if (!enabledState.value) {
        shownState.value = false
    }
}
