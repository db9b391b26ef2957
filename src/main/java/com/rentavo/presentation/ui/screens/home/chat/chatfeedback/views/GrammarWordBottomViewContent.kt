/*
 * Re-invokes BottomView with the captured text, style and modifier, and passes default back
 * unchanged. The style MutableState holder itself is captured, not its current value, so the rerun
 * receives the same state object. The flags argument is unused, and changed is forced with its
 * lowest bit.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

private class GrammarWordBottomViewContent(
    private val text: String,
    private val style: MutableState<TextStyle>,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        BottomView(
            text,
            style,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
