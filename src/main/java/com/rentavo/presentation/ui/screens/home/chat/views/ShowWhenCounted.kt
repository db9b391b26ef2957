/*
 * Sets the visible flag when the count is positive; it never clears it.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableState

fun showWhenCounted(
    countState: MutableState<Int>,
    visibleState: MutableState<Boolean>,
) {
    if (countState.value > 0) {
        visibleState.value = true
    }
}
