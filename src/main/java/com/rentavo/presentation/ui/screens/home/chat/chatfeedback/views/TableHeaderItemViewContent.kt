/*
 * Stores the text, style and flag words of one TableHeaderItemView call so that call can be run
 * again with a new Composer, and then returns UnitResult.INSTANCE.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import runtime.ComposeSupport
import ui.ModifierHolder
import functions.ComposableContent2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import core.UnitResult

// Restart lambda: calls TableHeaderItemView again with its captured arguments.
internal class TableHeaderItemViewContent(val text: String, val style: ModifierHolder, val changedFlags: Int, val defaultFlags: Int) : Lambda<Any>(2), ComposableContent2 {
    override fun invoke(composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as Composer
        // The changed argument is ignored; bit 0 is set on the stored flags, so 0 becomes 1.
        val flags = ComposeSupport.updateChangedFlags(changedFlags or 1)
        PronunciationWordFeedbackViews.TableHeaderItemView(text, style, composer, flags, defaultFlags)
        return UnitResult.INSTANCE
    }
}
