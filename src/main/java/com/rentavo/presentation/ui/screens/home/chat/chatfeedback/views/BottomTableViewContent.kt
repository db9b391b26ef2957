/*
 * Holds every argument of one BottomTableView call so that call can be made again later with a new
 * Composer. Invoking it replays the stored values in their stored order and returns
 * UnitResult.INSTANCE.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import functions.Action0
import functions.ComposableContent2
import runtime.ComposeSupport
import runtime.MutableFlagState
import ui.ModifierHolder
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import core.UnitResult

// Restart lambda: calls BottomTableView again with its captured arguments.
internal class BottomTableViewContent(val modifier: MutableFlagState, val items: List<Any?>, val headerModifier: MutableFlagState, val onClick: Action0, val onLongClick: Action0, val onDismiss: Action0, val style: ModifierHolder, val onSelect: Action0, val onExpand: Action0, val onCollapse: Action0, val changedFlags: Int, val defaultFlags: Int) : Lambda<Any>(2), ComposableContent2 {
    override fun invoke(composerArg: Any?, changed: Any?): Any {
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        val composer = composerArg as Composer
        // The second invoke argument is ignored; the flags come from the stored changedFlags with
        // its lowest bit set, so a stored 6 is passed as 7 into updateChangedFlags.
        val flags = ComposeSupport.updateChangedFlags(changedFlags or 1)
        PronunciationWordFeedbackViews.BottomTableView(modifier, items, headerModifier, onClick, onLongClick, onDismiss, style, onSelect, onExpand, onCollapse, composer, flags, defaultFlags)
        return UnitResult.INSTANCE
    }
}
