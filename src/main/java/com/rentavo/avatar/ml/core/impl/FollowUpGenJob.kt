package com.rentavo.avatar.ml.core.impl

import unnamed.FrameStream
import unnamed.PlayerState

/** Runs one follow-up generation pass for [state] on [stream]. */
private suspend fun genJob(engine: AvatarEngineImpl, state: PlayerState, stream: FrameStream) {
    // Runs on the caller's coroutine, so cancellation and exceptions from runGenerate propagate
    // unchanged.
    engine.runGenerate(state, stream)
}
