/*
 * Shows the filled star and hides the empty one when animate is true. Otherwise both flags are
 * left untouched.
 */
package com.rentavo.presentation.ui.screens.home.takeaways.vocabulary

import androidx.compose.runtime.MutableState

internal suspend fun starAnimationStart(
    animate: Boolean,
    starFilled: MutableState<Boolean>,
    starEmpty: MutableState<Boolean>
) {
    if (animate) {
        starFilled.value = true
        starEmpty.value = false
    }
}
