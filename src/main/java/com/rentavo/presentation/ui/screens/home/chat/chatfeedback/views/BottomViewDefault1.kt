/*
 * A stateless singleton Action0 that does nothing when called and returns UnitResult.INSTANCE.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import functions.Action0
import kotlin.jvm.internal.Lambda
import core.UnitResult

// Default no-op callback for BottomView.
internal object BottomViewDefault1 : Lambda<Any>(0), Action0 {
    override fun invoke(): Any = UnitResult.INSTANCE
}
