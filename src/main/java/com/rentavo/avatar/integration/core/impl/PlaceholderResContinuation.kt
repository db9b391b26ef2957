/*
 * Carries the state of a paused SwitchingAvatarHandleFactory.placeholderRes call. invokeSuspend
 * saves the outcome in result and calls placeholderRes again with this object, which then carries
 * on from resumeLabel.
 */
package com.rentavo.avatar.integration.core.impl

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PlaceholderResContinuation(

    val factory: SwitchingAvatarHandleFactory,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var result: Any? = null

    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells placeholderRes() that it is being resumed.
        this.resumeLabel = resumeLabel or Int.MIN_VALUE
        return factory.placeholderRes(this)
    }
}
