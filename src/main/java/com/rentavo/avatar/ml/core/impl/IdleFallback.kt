/*
 * Thin wrapper that passes session, job, generation and skipGuard unchanged to the engine's
 * performIdleFallback.
 */
package com.rentavo.avatar.ml.core.impl

internal suspend fun idleFallback(
    engine: AvatarEngineImpl,
    session: FrameCaptureSession,
    job: PlayerState,
    generation: Int,
    skipGuard: Boolean,
) {
    engine.performIdleFallback(session, job, generation, skipGuard)
}
