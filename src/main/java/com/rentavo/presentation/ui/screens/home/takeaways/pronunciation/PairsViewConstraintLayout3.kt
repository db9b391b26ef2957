/*
 * Click callback that flips the expanded flag each time it runs, then sets layoutState.d to true
 * after the flip.
 */
package com.rentavo.presentation.ui.screens.home.takeaways.pronunciation

import androidx.constraintlayout.compose.a
import unnamed.MutableState

class PairsViewConstraintLayout3(private val expandedState: MutableState<Boolean>, private val layoutState: a) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
        layoutState.d = true
    }
}
