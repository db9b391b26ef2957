/*
 * A two-argument suspending block that watches an ML session and, once the session reports a
 * failure, turns ML off, reports the failure and stops the session. State 0 builds a SwitchingFlow
 * over the session's publicState and waits on it. State 1 handles a wait that paused, and state 2
 * stops the session after the stop-delay step paused. finish is the shared path from a collected
 * failure to the stop, so the immediate route and the resumed route both log, disable and report
 * in the same way.
 */
package com.rentavo.avatar.integration.core.impl

import com.rentavo.avatar.integration.core.api.AvatarSurface

import kotlin.Unit
import kotlin.throwOnFailure
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.flow.n

import unnamed.Continuation2
import unnamed.CoroutineContextProvider
import unnamed.CoroutineErrors
import unnamed.FailedResult
import unnamed.LogHolder
import unnamed.MiscUtils
import unnamed.SessionTimings
import unnamed.SwitchingFlow

internal class WatchSessionFailureLambda(

    val session: MlAvatarSession,

    val modelSetId: String,

    val factory: SwitchingAvatarHandleFactory,

    val surface: AvatarSurface,
    completion: Continuation2<*>?,
) : SuspendLambda(2, completion), Function2<CoroutineContextProvider, Continuation2<in Unit>, Any?> {

    var state: Byte = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
        val factory = this.factory
        val surface = this.surface
        return WatchSessionFailureLambda(session, modelSetId, factory, surface, completion)
    }

    override fun invoke(p1: CoroutineContextProvider, p2: Continuation2<in Unit>): Any? {
        return (create(p1, p2) as WatchSessionFailureLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        return when (state) {

            0.toByte() -> {
                val publicState = session.publicState
                val failures = SwitchingFlow(publicState, 10.toByte())
                state = 1.toByte()
                // Waits for the first failure the session reports.
                val collected = n.a(failures, this)
                if (collected == suspended) return suspended
                return finish(collected)
            }

            1.toByte() -> {
                // A cancelled wait resumes with a failure, which is rethrown here.
                Result<Any?>(result).throwOnFailure()
                return finish(result)
            }

            2.toByte() -> {
                session.stop()
                Unit
            }

            else -> {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }

    private fun finish(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // The collected value is cast without a check, so anything other than a FailedResult
        // throws here before any logging or disabling happens.
        val failure = result as FailedResult
        LogHolder.logger.log(MiscUtils.concatFive("ML avatar session failed (modelSetId=", modelSetId, ", reason=", failure.reason, "); ML is off until the app restarts"))
        // The disabled flag is set before the event is reported, so it is already on by the time
        // reportEvent runs.
        factory.mlSelection.killSwitch.disabled.set(true)
        factory.reportEvent("session", "session_failed", modelSetId, surface)
        val stopDelay = SessionTimings.stopDelay
        // State is set to 2 before the stop-delay call, so that if the call pauses, the resume
        // goes straight to session.stop.
        state = 2.toByte()
        if (kotlinx.coroutines.a.i(stopDelay, this) == suspended) return suspended
        session.stop()
        return Unit
    }
}
