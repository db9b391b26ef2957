/*
 * Continuation for a suspended ChatViewModelDelegate.trackOncePerDay call. When resumed it stores
 * the result, sets the sign bit of continuationFlags, and calls trackOncePerDay again with null
 * and itself. eventKey and analytics are plain mutable fields that this class never reads or
 * writes.
 */
package com.rentavo.presentation.features.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.AnalyticsEvent

internal class TrackOncePerDayContinuation(
    private val viewModelDelegate: ChatViewModelDelegate,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    public var eventKey: String? = null

    public var analytics: AnalyticsEvent? = null

    public var result: Any? = null

    public var continuationFlags: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        continuationFlags = continuationFlags or Integer.MIN_VALUE
        return viewModelDelegate.trackOncePerDay(null, this)
    }
}
