/*
 * Re-invokes GrammarDescriptionFeedbackView with the feedback type, modifier and default it
 * captured, so that view can be rerun by itself. Its own flags argument is ignored. The stored
 * changed value is reused with the lowest bit set, which forces the rerun to execute.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.rentavo.presentation.ui.screens.home.chat.chatfeedback.data.GrammarDescriptionFeedbackType

private class GrammarDescriptionFeedbackViewContent(
    private val type: GrammarDescriptionFeedbackType,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        GrammarDescriptionFeedbackView(
            type,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
