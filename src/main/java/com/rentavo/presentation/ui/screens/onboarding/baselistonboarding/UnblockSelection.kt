/*
 * Waits 300 ms, then clears the view model's selection block, but only when isActive is false.
 */
package com.rentavo.presentation.ui.screens.onboarding.baselistonboarding

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

suspend fun BaseListOnboardingViewModel.unblockSelectionAfterDelay() {
    delay(300.milliseconds)
    if (!isActive) {
        isSelectionBlocked.value = false
    }
}
