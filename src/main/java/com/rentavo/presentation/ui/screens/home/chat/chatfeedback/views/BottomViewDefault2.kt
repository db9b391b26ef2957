/*
 * A zero-argument callback object with no state; invoking it has no effect beyond returning
 * UnitResult.INSTANCE.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import functions.Action0
import kotlin.jvm.internal.Lambda
import core.UnitResult

// Default no-op callback for BottomView.
internal object BottomViewDefault2 : Lambda<Any>(0), Action0 {
    override fun invoke(): Any = UnitResult.INSTANCE
}
