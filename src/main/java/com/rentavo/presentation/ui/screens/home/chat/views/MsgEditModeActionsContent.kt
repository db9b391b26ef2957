package com.rentavo.presentation.ui.screens.home.chat.views

import L.I_2
import L.j
import W.i_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restarts MsgEditModeActions with the captured arguments on recomposition.
internal class MsgEditModeActionsContent(
    val onCancel: () -> Unit,
    val onSave: (String) -> Unit,
    val textState: I_2<String>,
    val modifier: i_2,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The flags argument is unused; changed gets bit 0 forced before being passed on.
     */
    override fun invoke(composer: Composer, flags: Int) {
        val changedFlags = j.K(changed or 1)
        val state = textState
        val modifierHolder = modifier
        MsgEditModeActions(onCancel, onSave, state, modifierHolder, composer, changedFlags, defaults)
    }
}
