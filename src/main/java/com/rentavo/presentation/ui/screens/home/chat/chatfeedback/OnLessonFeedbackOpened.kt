package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1

/**
 * Wraps the view model as a one-argument function that ignores its continuation, calls
 * onFeedbackOpened and returns Unit.
 */
internal class OnLessonFeedbackOpened(private val receiver: ChatFeedbackViewModel) :
    Function1<Continuation<*>, Any?> {
    override fun invoke(p1: Continuation<*>): Any? {
        receiver.onFeedbackOpened()
        return Unit
    }
}
