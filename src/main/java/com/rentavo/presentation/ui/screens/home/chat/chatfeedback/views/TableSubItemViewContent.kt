/*
 * Stores the text, Long color, style and flags of one TableSubItemView call and replays them with
 * a new Composer. The color value is passed on unchanged.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import functions.ComposableContent2
import runtime.ComposeSupport
import ui.ModifierHolder
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import core.UnitResult

// Restart lambda: calls TableSubItemView again with its captured arguments.
internal class TableSubItemViewContent(val text: String, val color: Long, val style: ModifierHolder, val changedFlags: Int, val defaultFlags: Int) : Lambda<Any>(2), ComposableContent2 {
    override fun invoke(composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as Composer
        // The changed argument is ignored; bit 0 is set on the stored flags, so 14 becomes 15.
        val flags = ComposeSupport.updateChangedFlags(changedFlags or 1)
        PronunciationWordFeedbackViews.TableSubItemView(text, color, style, composer, flags, defaultFlags)
        return UnitResult.INSTANCE
    }
}
