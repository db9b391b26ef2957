/*
 * Each invocation writes true into the shared editModeState; calling it again while the value is
 * already true changes nothing.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class MsgActionsEditFlag(
    val editModeState: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        editModeState.value = true
    }
}
