package com.rentavo.presentation.ui.composeviews.input

import functions.Action0

import composeruntime.MutableTextState

/**
 * Flips passwordVisible, which must hold a Boolean.
 */
internal class InputFieldToggleAction(
    private val passwordVisible: MutableTextState
) : Action0 {
    override fun invoke() {
        passwordVisible.value = !(passwordVisible.value as Boolean)
    }
}
