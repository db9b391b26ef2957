/*
 * Wraps the view model as a one-argument function that passes each Throwable to showError and
 * returns Unit.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class ErrorCallbackStartRecord(private val receiver: ChatFeedbackViewModel) :
    Function1<Throwable, Any?> {
    override fun invoke(p1: Throwable): Any? {
        receiver.showError(p1)
        return Unit
    }
}
