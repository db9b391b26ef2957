/*
 * Stores all eighteen arguments of a MsgActions call, including message data, two colors, the
 * position, several callbacks and shared state holders, and issues that call again with a given
 * Composer. The state holders are forwarded as the same references each time, so MsgActions reads
 * and writes the same editModeState and l0_2 instances on every call.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableState
import L.j
import L.l0_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import w7.ChatMessage

// Restarts MsgActions with the captured arguments on recomposition.
internal class MsgActionsContent(
    val onSelect: (String) -> Unit,
    val color1: Long,
    val color2: Long,
    val text: String,
    val onDismiss: () -> Unit,
    val message: ChatMessage,
    val isEditing: Boolean,
    val editState: l0_2<Boolean>,
    val position: Int,
    val onCopy: (ChatMessage) -> Unit,
    val onEdit: (ChatMessage) -> Unit,
    val visibleState: l0_2<Boolean>,
    val onDelete: (ChatMessage) -> Unit,
    val editModeState: MutableState<Boolean>,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        val changedFlags = j.K(changed or 1)
        // Unlike changed, changed1 goes through j.K without its lowest bit set, so 4 stays 4.
        val changedFlags1 = j.K(changed1)
        val modeState = editModeState
        val modifierHolder = modifier
        // The callbacks and state holders are passed in constructor order, and the Composer is
        // inserted after the modifier and before the three flag values.
        MsgActions(onSelect, color1, color2, text, onDismiss, message, isEditing, editState, position, onCopy, onEdit, visibleState, onDelete, modeState, modifierHolder, composer, changedFlags, changedFlags1, defaults)
    }
}
