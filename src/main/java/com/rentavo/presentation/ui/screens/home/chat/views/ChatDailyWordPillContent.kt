/*
 * Captures one ChatDailyWordPillView call, including its click callback and word, and calls the
 * view again with those values and the Composer it is given.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import L.j
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restarts ChatDailyWordPillView with the captured arguments on recomposition.
internal class ChatDailyWordPillContent(
    val changed: Int,
    val defaults: Int,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val word: String,
    val isHighlighted: Boolean,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // changed or 1 keeps every other bit, so a changed of 0 reaches j.K as 1.
        val changedFlags = j.K(changed or 1)
        val modifierHolder = modifier
        val highlighted = isHighlighted
        val defaultFlags = defaults
        ChatDailyWordPillView(changedFlags, defaultFlags, onClick, modifierHolder, composer, word, highlighted)
    }
}
