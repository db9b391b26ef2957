/*
 * Waits for prewarm to resume and tracks its completion. Once the engine is READY for this scope,
 * it updates the state's kind to the session's configured kind.
 */
package com.rentavo.avatar.ml.core.impl

import kotlinx.coroutines.flow.first

internal suspend fun prewarmCompletion(
    engine: AvatarEngineImpl,
    session: FrameCaptureSession,
    scope: CoroutineScope2,
) {
    val completed = engine.runWithPrewarmGuard(
        onError = { logPrewarmError(it) },
        block = { awaitPrewarmResumed(session) },
    )
    // When the guard returns false, nothing is tracked, notified or updated.
    if (!completed) return

    engine.analytics.track("prewarm_complete")
    engine.onPrewarmComplete(session)

    engine.stateFlow.first { isPrewarmReady(engine, scope, it) }
    val kind = session.engine.config.kind
    if (engine.stateFlow.value.kind != kind) {
        engine.dispatchAction(scope, { it.copy(kind = kind) }, ComputeUpgraded(kind))
    }
}
