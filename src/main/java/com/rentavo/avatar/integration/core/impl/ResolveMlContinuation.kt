/*
 * Carries the state of a paused SwitchingAvatarHandleFactory.resolveMl call. invokeSuspend stores
 * the outcome and calls resolveMl again with three null arguments, so the scope, modelSetId,
 * surface and session it still needs after the pause are held in these fields.
 */
package com.rentavo.avatar.integration.core.impl

import com.rentavo.avatar.integration.core.api.AvatarSurface

import kotlin.coroutines.jvm.internal.ContinuationImpl

import unnamed.CoroutineContextProvider

internal class ResolveMlContinuation(

    val factory: SwitchingAvatarHandleFactory,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var scope: CoroutineContextProvider? = null

    var modelSetId: String? = null

    var surface: AvatarSurface? = null

    var session: MlAvatarSession? = null

    var result: Any? = null

    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells resolveMl() that it is being resumed.
        this.resumeLabel = resumeLabel or Int.MIN_VALUE
        return factory.resolveMl(null, null, null, this)
    }
}
