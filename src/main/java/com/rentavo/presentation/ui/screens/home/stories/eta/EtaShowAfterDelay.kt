/*
 * Waits two seconds, then shows the view; cancelling during the wait leaves it hidden.
 */
package com.rentavo.presentation.ui.screens.home.stories.eta

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun showAfterDelay(visible: MutableState<Boolean>) {
    delay(2000)
    visible.value = true
}
