/*
 * Flips the Boolean held in passwordVisible each time it is invoked; a value that is not a Boolean
 * fails the cast.
 */
package com.rentavo.presentation.ui.composeviews.input

import androidx.compose.runtime.MutableState

internal class InputFieldToggleAction(
    private val passwordVisible: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        passwordVisible.value = !(passwordVisible.value as Boolean)
    }
}
