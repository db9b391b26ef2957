/*
 * Adapts showError to a two-argument function: invoke casts the first argument to Throwable,
 * passes it to the bound ChatViewModelImpl, ignores the second argument and returns Unit.
 */
package com.rentavo.presentation.ui.screens.home.chat

import kotlin.jvm.internal.AdaptedFunctionReference

internal class ChatViewModelImplWarmUpLessonStories1(
    p0: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : AdaptedFunctionReference(
    p0,
    receiver,
    owner,
    name,
    signature,
    flags
), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A first argument that is not a Throwable throws ClassCastException here, before
        // showError runs.
        val error = p1 as Throwable
        (this.receiver as ChatViewModelImpl).showError(error)
        return Unit
    }
}
