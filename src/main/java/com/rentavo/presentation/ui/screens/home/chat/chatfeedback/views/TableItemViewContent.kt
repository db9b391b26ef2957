/*
 * Stores a syllable, style, weight and flags from one TableItemView call and replays them with a
 * new Composer. The Float weight is passed through as stored, with no rescaling.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import functions.ComposableContent2
import runtime.ComposeSupport
import ui.ModifierHolder
import androidx.compose.runtime.Composer
import com.rentavo.presentation.parcelable.feedback.LessonPronunciationFeedbackParcelable
import kotlin.jvm.internal.Lambda
import core.UnitResult

// Restart lambda: calls TableItemView again with its captured arguments.
internal class TableItemViewContent(val syllable: LessonPronunciationFeedbackParcelable.Word.Syllable, val style: ModifierHolder, val weight: Float, val changedFlags: Int, val defaultFlags: Int) : Lambda<Any>(2), ComposableContent2 {
    override fun invoke(composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as Composer
        // The changed argument is unused; the stored flags get bit 0 set, so 10 becomes 11, before
        // updateChangedFlags.
        val flags = ComposeSupport.updateChangedFlags(changedFlags or 1)
        PronunciationWordFeedbackViews.TableItemView(syllable, style, weight, composer, flags, defaultFlags)
        return UnitResult.INSTANCE
    }
}
