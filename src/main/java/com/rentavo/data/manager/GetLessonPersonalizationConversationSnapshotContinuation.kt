/*
 * Continuation for AppDataStore.getLessonPersonalizationConversationSnapshot that carries
 * savedOwner and a day string; each resume passes day back into that function together with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentavo.data.manager

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class GetLessonPersonalizationConversationSnapshotContinuation(
    val owner: AppDataStore,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var savedOwner: AppDataStore? = null
    var result: Result<Any?> = Result.success(null)
    var state = 0
    var day: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.state = this.state or Int.MIN_VALUE
        // The cast lets day serve as the String? argument; whatever day holds, null included, is
        // passed unchanged.
        return (owner::getLessonPersonalizationConversationSnapshot as suspend String?.() -> Any?).startCoroutineUninterceptedOrReturn(day, this)
    }
}
