/*
 * Carries the state of a paused SwitchingAvatarHandleFactory.isStale call. On resume,
 * invokeSuspend records the outcome and calls isStale again with a null kind, so the kind needed
 * after the pause is kept in the kind field.
 */
package com.rentavo.avatar.integration.core.impl

import com.rentavo.avatar.integration.core.impl.selection.AvatarKind

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class IsStaleContinuation(

    val factory: SwitchingAvatarHandleFactory,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var kind: AvatarKind? = null

    var result: Any? = null

    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells isStale() that it is being resumed.
        this.resumeLabel = resumeLabel or Int.MIN_VALUE
        return factory.isStale(null, this)
    }
}
