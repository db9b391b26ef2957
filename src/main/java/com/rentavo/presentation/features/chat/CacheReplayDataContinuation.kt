/*
 * Holds the saved state of AvatarStateManager.cacheReplayData across suspension and re-enters that
 * method with this object when the coroutine resumes.
 */
package com.rentavo.presentation.features.chat

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CacheReplayDataContinuation(
    val manager: AvatarStateManager,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var index = 0

    var result: Any? = null

    var state = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption, which cacheReplayData can check to tell it from a fresh
        // call.
        this.state = this.state or Int.MIN_VALUE
        return manager.cacheReplayData(null, null, 0, this)
    }
}
