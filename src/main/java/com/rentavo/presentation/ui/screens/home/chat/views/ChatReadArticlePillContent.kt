/*
 * Keeps the click callback, modifier and flag values for ChatReadArticlePillView and calls that
 * view again each time it is invoked.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import L.j
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restarts ChatReadArticlePillView with the captured arguments on recomposition.
internal class ChatReadArticlePillContent(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        val changedFlags = j.K(changed or 1)
        val clickAction = onClick
        val modifierHolder = modifier
        // Here the Composer goes last, after the modifier, to match this view's parameter order.
        ChatReadArticlePillView(changedFlags, defaults, clickAction, modifierHolder, composer)
    }
}
