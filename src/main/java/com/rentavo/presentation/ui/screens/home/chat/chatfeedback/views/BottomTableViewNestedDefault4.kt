/*
 * A stateless shared Action0 instance that ignores being called and returns UnitResult.INSTANCE,
 * so any number of holders can share it.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import functions.Action0
import kotlin.jvm.internal.Lambda
import core.UnitResult

// No-op callback used inside BottomTableView.
internal object BottomTableViewNestedDefault4 : Lambda<Any>(0), Action0 {
    override fun invoke(): Any = UnitResult.INSTANCE
}
