/*
 * Adapts the view model into a two-argument function that passes the Throwable to showError,
 * ignores the continuation and returns Unit.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class ErrorCallbackRefreshFavorites(private val receiver: ChatFeedbackViewModel) :
    Function2<Throwable, Continuation<*>, Any?> {
    override fun invoke(p1: Throwable, p2: Continuation<*>): Any? {
        receiver.showError(p1)
        return Unit
    }
}
