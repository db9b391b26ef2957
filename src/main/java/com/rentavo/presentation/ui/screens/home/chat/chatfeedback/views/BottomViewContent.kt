/*
 * Holds one BottomView call's word, callbacks, style and flags so it can be made again with a new
 * Composer. It passes them back in BottomView's parameter order and returns UnitResult.INSTANCE.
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

// Restart lambda: calls BottomView again with its captured arguments.
internal class BottomViewContent(val modifier: MutableFlagState, val word: LessonPronunciationFeedbackParcelable.Word, val onClick: Action0, val onLongClick: Action0, val onDismiss: Action0, val style: ModifierHolder, val onSelect: Action0, val onExpand: Action0, val onCollapse: Action0, val changedFlags: Int, val defaultFlags: Int) : Lambda<Any>(2), ComposableContent2 {
    override fun invoke(composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as Composer
        // The incoming changed argument is unused; the stored flags get their lowest bit set, for
        // example 4 becomes 5, before updateChangedFlags.
        val flags = ComposeSupport.updateChangedFlags(changedFlags or 1)
        // Here style comes before onSelect; these arguments are positional, so any reordering of
        // BottomView's parameters must be mirrored here.
        PronunciationWordFeedbackViews.BottomView(modifier, word, onClick, onLongClick, onDismiss, style, onSelect, onExpand, onCollapse, composer, flags, defaultFlags)
        return UnitResult.INSTANCE
    }
}
