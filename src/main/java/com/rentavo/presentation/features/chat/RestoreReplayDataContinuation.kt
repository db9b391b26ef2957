/*
 * Keeps index, data and the resumed result of AvatarStateManager.restoreReplayData across
 * suspension and calls that method again on resume.
 */
package com.rentavo.presentation.features.chat

import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.MessageReplayData

internal class RestoreReplayDataContinuation(
    val manager: AvatarStateManager,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var index = 0

    var data: MessageReplayData? = null

    var result: Any? = null

    var flags = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of flags tells restoreReplayData that it is resuming.
        this.flags = this.flags or Int.MIN_VALUE
        return manager.restoreReplayData(0, this)
    }
}
