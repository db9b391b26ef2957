/*
 * Stores the arguments of one ChatCoachmarkView call and replays them each time it is invoked with
 * a Composer.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import L.j
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restarts ChatCoachmarkView with the captured arguments on recomposition.
internal class ChatCoachmarkViewContent(
    val changed: Int,
    val defaults: Int,
    val modifier: Modifier,
    val text: String,
    val isHighlighted: Boolean,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        val changedFlags = j.K(changed or 1)
        val highlighted = isHighlighted
        val modifierHolder = modifier
        // The argument order differs from the constructor: the flag values come first and the
        // Composer sits between the modifier and the text.
        ChatCoachmarkView(changedFlags, defaults, modifierHolder, composer, text, highlighted)
    }
}
