/*
 * Holds the title and icon resource ids, the color, the selection and enabled flags, the click
 * callback and the modifier of one RowItemView call, and repeats that call with a supplied
 * Composer.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import L.j
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restarts RowItemView with the captured arguments on recomposition.
internal class RowItemContent(
    val titleRes: Int,
    val iconRes: Int,
    val color: Long,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        val changedFlags = j.K(changed or 1)
        val modifierHolder = modifier
        val defaultFlags = defaults
        // The values are forwarded in constructor order, with the Composer inserted after the
        // modifier and before the two flag values.
        RowItemView(titleRes, iconRes, color, isSelected, isEnabled, onClick, modifierHolder, composer, changedFlags, defaultFlags)
    }
}
