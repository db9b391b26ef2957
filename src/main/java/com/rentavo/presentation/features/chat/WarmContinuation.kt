/*
 * Carries the data and result of AvatarStateManager.warm across suspension; on resume it sets the
 * sign bit of label and calls warm again with itself.
 */
package com.rentavo.presentation.features.chat

import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.MessageReplayData

internal class WarmContinuation(
    val manager: AvatarStateManager,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    /**
     * Replay data that is kept here so warm can use it again after resuming.
     */
    var data: MessageReplayData? = null

    var result: Any? = null

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return manager.warm(null, null, 0, this)
    }
}
