/*
 * Holds the word, style and flag words of one TopView call so that call can be repeated with a new
 * Composer. It passes them back in TopView's parameter order and returns UnitResult.INSTANCE.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import functions.ComposableContent2
import runtime.ComposeSupport
import ui.ModifierHolder
import androidx.compose.runtime.Composer
import com.rentavo.presentation.parcelable.feedback.LessonPronunciationFeedbackParcelable
import kotlin.jvm.internal.Lambda
import core.UnitResult

// Restart lambda: calls TopView again with its captured arguments.
internal class TopViewContent(val word: LessonPronunciationFeedbackParcelable.Word, val style: ModifierHolder, val changedFlags: Int, val defaultFlags: Int) : Lambda<Any>(2), ComposableContent2 {
    override fun invoke(composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as Composer
        // Ignores the changed argument and sets the lowest bit of the stored flags, so 16 becomes
        // 17, before updateChangedFlags.
        val flags = ComposeSupport.updateChangedFlags(changedFlags or 1)
        PronunciationWordFeedbackViews.TopView(word, style, composer, flags, defaultFlags)
        return UnitResult.INSTANCE
    }
}
