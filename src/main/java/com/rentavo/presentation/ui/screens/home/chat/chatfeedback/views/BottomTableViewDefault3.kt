/*
 * A singleton zero-argument callback that keeps no state and returns UnitResult.INSTANCE without
 * doing anything else.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import functions.Action0
import kotlin.jvm.internal.Lambda
import core.UnitResult

// Default no-op callback for BottomTableView.
internal object BottomTableViewDefault3 : Lambda<Any>(0), Action0 {
    override fun invoke(): Any = UnitResult.INSTANCE
}
