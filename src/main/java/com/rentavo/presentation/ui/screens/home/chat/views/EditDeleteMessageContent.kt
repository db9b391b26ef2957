/*
 * Replays an EditDeleteMessageView call with its stored edit and delete callbacks and modifier
 * whenever it is invoked with a Composer.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import L.j
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restarts EditDeleteMessageView with the captured arguments on recomposition.
internal class EditDeleteMessageContent(
    val onEdit: () -> Unit,
    val onDelete: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        val changedFlags = j.K(changed or 1)
        val deleteAction = onDelete
        val modifierHolder = modifier
        // Only changed gets its lowest bit set; defaults is forwarded exactly as captured.
        EditDeleteMessageView(onEdit, deleteAction, modifierHolder, composer, changedFlags, defaults)
    }
}
