/*
 * Reads textState when invoked, not when constructed, so onSave receives whatever text the state
 * holds at the moment the save runs.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class MsgEditModeSave(
    val onSave: (String) -> Unit,
    val textState: MutableState<String>,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onSave.invoke(textState.value)
    }
}
