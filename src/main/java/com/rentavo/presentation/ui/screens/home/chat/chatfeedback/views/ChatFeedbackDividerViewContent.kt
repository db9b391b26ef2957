/*
 * Replays ChatFeedbackDividerView with the modifier and default captured at construction. The
 * flags passed in are ignored, and changed gets its lowest bit set, so the replayed call runs
 * instead of skipping.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

private class ChatFeedbackDividerViewContent(
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        ChatFeedbackDividerView(
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
