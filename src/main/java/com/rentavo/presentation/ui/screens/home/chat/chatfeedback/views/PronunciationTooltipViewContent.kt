/*
 * Keeps a text, a modifier and two masks so that one PronunciationTooltipView call can be repeated
 * as a (Composer, Int) -> Unit with a new composer.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import L.j
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

private class PronunciationTooltipViewContent(
    val text: String,
    val modifier: Modifier,
    val changedBits: Int,
    val defaultBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is OR'd into changedBits, so 0 becomes 1, before j.K. The incoming changed value
        // is ignored.
        val i1 = j.K(changedBits or 1)
        PronunciationTooltipView(
            text = text,
            modifier = modifier,
            composer = composer,
            changed = i1,
            defaultBits = defaultBits
        )
    }
}
