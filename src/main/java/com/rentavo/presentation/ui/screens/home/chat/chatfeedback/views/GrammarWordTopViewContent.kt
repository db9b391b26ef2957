/*
 * Reruns TopView with the captured text, title, style state holder and modifier, passing default
 * back as it was stored. The incoming flags are not used. Instead, the saved changed value has its
 * lowest bit set, so the rerun executes even when the arguments compare equal.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

private class GrammarWordTopViewContent(
    private val text: String,
    private val title: String,
    private val style: MutableState<TextStyle>,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        TopView(
            text,
            title,
            style,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
