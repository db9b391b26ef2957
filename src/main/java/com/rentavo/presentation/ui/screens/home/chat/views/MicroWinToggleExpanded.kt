package com.rentavo.presentation.ui.screens.home.chat.views

import X.K_2

import androidx.constraintlayout.compose.a_2

/**
 * Each call inverts expanded, so repeated calls alternate true and false.
 */
class MicroWinToggleExpanded(
    private val expanded: K_2<Boolean>,
    private val layoutState: a_2,
) : Function0<Unit> {
    override fun invoke() {
        expanded.value = !expanded.value
        layoutState.d = true
    }
}
