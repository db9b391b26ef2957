/*
 * Continuation for a suspended ChatStateCollector.emit call: when resumed it stores the result,
 * flags itself, and calls emit again with null and itself.
 */
package com.rentavo.presentation.features.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.ChatStateCollector

public class FilterEmitContinuation(
    private val collector: ChatStateCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    public var value: Any? = null

    public var continuationFlags: Int = 0

    @Suppress("WRONG_NULLABILITY_FOR_JAVA_OVERRIDE")
    override fun invokeSuspend(`$result`: Any?): Any? {
        value = `$result`
        // ORs in the sign bit and leaves any other flag bits unchanged.
        continuationFlags = continuationFlags or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
