/*
 * Wraps a captured Action0 in another zero-argument callback that calls it once and then returns
 * UnitResult.INSTANCE.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import functions.Action0
import kotlin.jvm.internal.Lambda
import core.UnitResult

internal class PronunciationWordFeedbackViewOnClickWrapper(val onClick: Action0) : Lambda<Any>(0), Action0 {
    override fun invoke(): Any {
        // The wrapped callback's own result is discarded.
        onClick.invoke()
        return UnitResult.INSTANCE
    }
}
