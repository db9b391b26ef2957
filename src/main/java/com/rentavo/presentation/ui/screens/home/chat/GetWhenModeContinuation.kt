// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.presentation.ui.screens.home.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Coroutine continuation state machine for [VisemesCoordinator.getWhenMode].
// Keeps the coordinator, both mode blocks, the last result and the label across suspensions.
private class GetWhenModeContinuation<T>(
    private val coordinator: VisemesCoordinator,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var result: Any? = null

    var modeMapper: (suspend () -> T)? = null

    var modeFallback: (suspend () -> T)? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, so the step number held in label survives.
        label = label or Int.MIN_VALUE
        // Both blocks are passed as null here; the ones from the first call are kept in modeMapper
        // and modeFallback.
        return coordinator.getWhenMode(
            null,
            null,
            this,
        )
    }
}
