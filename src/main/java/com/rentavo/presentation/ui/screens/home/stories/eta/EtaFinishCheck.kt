/*
 * Hides the view and then calls onFinished when progress is exactly 1f; any lower value changes
 * nothing.
 */
package com.rentavo.presentation.ui.screens.home.stories.eta

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun checkEtaFinished(
    visible: MutableState<Boolean>,
    onFinished: () -> Unit,
    progress: State<Float>
) {
    if (progress.value == 1f) {
        visible.value = false
        onFinished()
    }
}
