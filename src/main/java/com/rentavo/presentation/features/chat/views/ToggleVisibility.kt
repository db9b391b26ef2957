/*
 * Click handler that flips the visibility flag on each call, then sets d on the constraint state
 * to true.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.a

class ToggleVisibility(
    private val visibility: MutableState<Boolean>,
    private val constraintState: a
) : Function0<Unit> {

    override fun invoke() {
        visibility.value = !visibility.value

        constraintState.d = true
    }
}
