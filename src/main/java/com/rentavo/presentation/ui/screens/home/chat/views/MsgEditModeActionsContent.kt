/*
 * Captures a MsgEditModeActions call, meaning the cancel and save callbacks plus the shared text
 * state, and calls the view again with them when invoked.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableState
import L.j
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restarts MsgEditModeActions with the captured arguments on recomposition.
internal class MsgEditModeActionsContent(
    val onCancel: () -> Unit,
    val onSave: (String) -> Unit,
    val textState: MutableState<String>,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        val changedFlags = j.K(changed or 1)
        val state = textState
        val modifierHolder = modifier
        // textState is handed over as the holder itself, so text changes made inside the view can
        // also be read through this object.
        MsgEditModeActions(onCancel, onSave, state, modifierHolder, composer, changedFlags, defaults)
    }
}
