package com.rentavo.presentation.features.chat.views.messageBubble

import androidx.compose.runtime.MutableState

/**
 * Each call flips expanded, so two calls restore the original state.
 */
internal class ExpandToggle(
    private val expanded: MutableState<Boolean>,
    private val measurer: androidx.constraintlayout.compose.a,
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
        // Marks the constraint set as dirty so it is rebuilt on the next measure pass.
        measurer.d = true
    }
}
