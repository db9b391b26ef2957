/*
 * Carries the state of a paused SwitchingAvatarHandleFactory.create call. When the awaited work
 * finishes, invokeSuspend saves the outcome in result, flags the label and calls create again with
 * null arguments and this object. Any value create needs after the pause must therefore be kept in
 * these fields.
 */
package com.rentavo.avatar.integration.core.impl

import com.rentavo.avatar.integration.core.api.AvatarSurface

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

import unnamed.CoroutineContextProvider

internal class CreateHandleContinuation(

    val factory: SwitchingAvatarHandleFactory,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var scope: CoroutineContextProvider? = null

    var surface: AvatarSurface? = null

    var modelSetId: String? = null

    var pendingHandle: VisemeAvatarSession? = null

    var staleFlag: Ref.BooleanRef? = null

    var result: Any? = null

    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells create() that it is being resumed.
        this.resumeLabel = resumeLabel or Int.MIN_VALUE
        return factory.create(null, null, this)
    }
}
