package com.rentavo.avatar.ml.core.impl

import unnamed.FrameCaptureSession

/** Prepares [frame0] in [rl] and sets the idle-fallback terminal flags on [engine]. */
internal fun paintIdleFallbackFrame(
    rl: FrameCaptureSession,
    frame0: Int,
    engine: AvatarEngineImpl,
) {
    rl.prepareFrame(frame0)
    // If prepareFrame throws, the job and done flag stay as they were.
    engine.idleFallbackJob = null
    engine.idleFallbackDone = true
}
