/*
 * Holds every argument of one BottomChatView call, including both l0_2 state holders and three
 * callbacks, so the view can be called again with the same values; invoke forwards them with the
 * supplied Composer and recomputed change flags.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import L.j
import L.l0_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restarts BottomChatView with the captured arguments on recomposition.
internal class BottomChatViewContent(
    val visibleState: l0_2<Boolean>,
    val secondState: l0_2<Boolean>,
    val onDismiss: () -> Unit,
    val onEdit: () -> Unit,
    val onDelete: () -> Unit,
    val modifier: Modifier,
    val isEnabled: Boolean,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Only the lowest bit of changed is set before j.K, so 4 becomes 5 and 5 stays 5; defaults
        // goes on unchanged.
        val changedFlags = j.K(changed or 1)
        val modifierHolder = modifier
        val enabled = isEnabled
        val defaultFlags = defaults
        BottomChatView(visibleState, secondState, onDismiss, onEdit, onDelete, modifierHolder, enabled, composer, changedFlags, defaultFlags)
    }
}
