/*
 * Switches to the engine's primary coroutine context and runs
 * AvatarEngineImplEnterInitialPlayback21 there with the captured session state and generation,
 * suspending until it returns.
 */
package com.rentavo.avatar.ml.core.impl

import unnamed.FrameCaptureSession
import kotlinx.coroutines.withContext

internal class AvatarEngineImplEnterInitialPlayback2(
    private val generation: Int,
    private val state: FrameCaptureSession,
    private val engine: AvatarEngineImpl,
) {
    suspend operator fun invoke() {
        withContext(engine.primary, AvatarEngineImplEnterInitialPlayback21(state, generation))
    }
}
