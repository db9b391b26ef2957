/*
 * Each invocation flips the boolean in expandedState and then sets d on the stored a object to
 * true.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

import androidx.constraintlayout.compose.a
import unnamed.MutableState

private class DailyWordViewToggleAction(
    private val expandedState: MutableState<Boolean>,
    private val state: a,
) : Function0<Unit> {
    override operator fun invoke() {
        expandedState.value = !expandedState.value

        state.d = true
    }
}
