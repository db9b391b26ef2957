/*
 * Continuation for a suspended ChatViewModelDelegate.trackScreenOpened call. screenName, chatType
 * and analytics are plain mutable fields that are not used here. When resumed it stores the
 * result, flags itself, and calls trackScreenOpened again with this object.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.analytics.AnalyticsEvent.ChatScreen.AnalyticChatType
import com.rentavo.analytics.impl.AnalyticsImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TrackScreenOpenedContinuation(
    private val viewModelDelegate: ChatViewModelDelegate,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    public var screenName: String? = null

    public var chatType: AnalyticChatType? = null

    public var analytics: AnalyticsImpl? = null

    public var result: Any? = null

    public var continuationFlags: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit is ORed in, so flag bits already set are kept.
        continuationFlags = continuationFlags or Integer.MIN_VALUE
        return viewModelDelegate.trackScreenOpened(this)
    }
}
