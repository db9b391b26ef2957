/*
 * Stores the word, nine callbacks, style and both flag words of one PronunciationWordFeedbackView
 * call, so the call can be repeated with a new Composer. The stored values go back in the
 * constructor's order.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import functions.Action0
import functions.ComposableContent2
import runtime.ComposeSupport
import runtime.MutableFlagState
import ui.ModifierHolder
import androidx.compose.runtime.Composer
import com.rentavo.presentation.parcelable.feedback.LessonPronunciationFeedbackParcelable
import kotlin.jvm.internal.Lambda
import core.UnitResult

// Restart lambda: calls PronunciationWordFeedbackView again with its captured arguments.
internal class PronunciationWordFeedbackViewContent(val modifier: MutableFlagState, val word: LessonPronunciationFeedbackParcelable.Word, val onClick: Action0, val onLongClick: Action0, val onDismiss: Action0, val onSelect: Action0, val style: ModifierHolder, val onExpand: Action0, val onCollapse: Action0, val onRetry: Action0, val changedFlags: Int, val defaultFlags: Int) : Lambda<Any>(2), ComposableContent2 {
    override fun invoke(composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as Composer
        // Ignores the changed argument and sets bit 0 on the stored flags, so 2 becomes 3 before
        // updateChangedFlags.
        val flags = ComposeSupport.updateChangedFlags(changedFlags or 1)
        // This call passes onSelect before style, unlike BottomView, and the positions must match
        // PronunciationWordFeedbackView's parameters exactly.
        PronunciationWordFeedbackViews.PronunciationWordFeedbackView(modifier, word, onClick, onLongClick, onDismiss, onSelect, style, onExpand, onCollapse, onRetry, composer, flags, defaultFlags)
        return UnitResult.INSTANCE
    }
}
