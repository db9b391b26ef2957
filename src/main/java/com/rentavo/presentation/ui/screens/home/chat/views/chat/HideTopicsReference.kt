/*
 * A no-argument function object that hides the topics by setting the captured state to false.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import androidx.compose.runtime.MutableState

internal class HideTopicsReference(
    private val topicsVisibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        topicsVisibleState.value = false
    }
}
