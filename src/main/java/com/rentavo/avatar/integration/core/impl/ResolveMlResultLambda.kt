/*
 * A one-argument suspending block that prepares an ML avatar session and yields its SpeechState.
 * It runs as a small state machine: state 0 starts prepare, state 1 takes a prepare result that
 * arrived after a pause, and state 2 finishes after the avatar selector has been told the session
 * is idle. Every path that ends the block sets completedFlag to true before returning the state,
 * so the caller can tell that the block ran to the end.
 */
package com.rentavo.avatar.integration.core.impl

import com.rentavo.avatar.integration.core.api.AvatarSurface

import kotlin.Unit
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import unnamed.Continuation2
import unnamed.CoroutineErrors
import unnamed.IdleSpeechState
import unnamed.SpeechState

internal class ResolveMlResultLambda(

    val session: MlAvatarSession,

    val factory: SwitchingAvatarHandleFactory,

    val modelSetId: String,

    val surface: AvatarSurface,

    val completedFlag: Ref.BooleanRef,
    completion: Continuation2<*>?,
) : SuspendLambda(1, completion), Function1<Continuation2<in SpeechState>, Any?> {

    var result: Any? = null

    var flag: Ref.BooleanRef? = null

    var state: Byte = 0

    /**
     * Each invocation gets a fresh copy starting in state 0, so progress is never shared between
     * separate invocations of the same instance.
     */
    override fun create(completion: Continuation2<*>): Continuation2<*> {
        val surface = this.surface
        val completedFlag = this.completedFlag
        return ResolveMlResultLambda(session, factory, modelSetId, surface, completedFlag, completion)
    }

    override fun invoke(p1: Continuation2<in SpeechState>): Any? {
        return (create(p1) as ResolveMlResultLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        return when (state) {

            0.toByte() -> {
                state = 1.toByte()
                // If prepare pauses, the next resume arrives in state 1 with the prepared state as
                // its result.
                val r = session.prepare(this)
                if (r == suspended) return suspended
                return continueWith(r)
            }

            1.toByte() -> {
                return continueWith(result)
            }

            2.toByte() -> {
                val f = flag!!
                val r = this.result
                return flagAndReturn(f, r)
            }

            else -> {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }

    private fun continueWith(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val ready = result as SpeechState
        val flag = completedFlag
        // Only the idle state leads to the onIdle call; any other state is flagged and returned at
        // once.
        if (ready == IdleSpeechState) {
            // Keep the prepared state for when the selector call resumes.
            this.result = result
            this.flag = flag
            state = 2.toByte()
            if (factory.avatarSelector.onIdle(modelSetId, surface, this) == suspended) return suspended
        }
        return flagAndReturn(flag, result)
    }

    private fun flagAndReturn(flag: Ref.BooleanRef, result: Any?): Any? {
        flag.element = true
        return result
    }
}
