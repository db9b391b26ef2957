/*
 * Each call flips the expanded flag and sets layoutState.d to true; d is only ever set here, never
 * cleared.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableState

import androidx.constraintlayout.compose.a_2

class MicroWinToggleExpanded(
    private val expanded: MutableState<Boolean>,
    private val layoutState: a_2,
) : Function0<Unit> {
    override fun invoke() {
        expanded.value = !expanded.value
        layoutState.d = true
    }
}
