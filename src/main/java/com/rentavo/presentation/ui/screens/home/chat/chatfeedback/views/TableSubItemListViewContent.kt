/*
 * Stores the items list, style and flag words of one TableSubItemListView call so that call can
 * run again with a new Composer. The list is handed back as the same reference.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import functions.ComposableContent2
import runtime.ComposeSupport
import ui.ModifierHolder
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import core.UnitResult

// Restart lambda: calls TableSubItemListView again with its captured arguments.
internal class TableSubItemListViewContent(val items: List<Any?>, val style: ModifierHolder, val changedFlags: Int, val defaultFlags: Int) : Lambda<Any>(2), ComposableContent2 {
    override fun invoke(composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as Composer
        // Ignores the changed argument and sets the lowest bit of the stored flags, so 12 becomes
        // 13.
        val flags = ComposeSupport.updateChangedFlags(changedFlags or 1)
        PronunciationWordFeedbackViews.TableSubItemListView(items, style, composer, flags, defaultFlags)
        return UnitResult.INSTANCE
    }
}
