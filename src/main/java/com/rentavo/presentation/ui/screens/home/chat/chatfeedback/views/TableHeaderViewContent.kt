/*
 * Stores the style and both flag words of one TableHeaderView call so that call can be made again
 * with a new Composer. It returns UnitResult.INSTANCE.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import functions.ComposableContent2
import runtime.ComposeSupport
import ui.ModifierHolder
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import core.UnitResult

// Restart lambda: calls TableHeaderView again with its captured arguments.
internal class TableHeaderViewContent(val style: ModifierHolder, val changedFlags: Int, val defaultFlags: Int) : Lambda<Any>(2), ComposableContent2 {
    override fun invoke(composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as Composer
        // Ignores the changed argument and sets the lowest bit on the stored value, turning 8 into
        // 9, before updateChangedFlags.
        val flags = ComposeSupport.updateChangedFlags(changedFlags or 1)
        PronunciationWordFeedbackViews.TableHeaderView(style, composer, flags, defaultFlags)
        return UnitResult.INSTANCE
    }
}
