package com.rentavo.avatar.ml.core.impl

import com.rentavo.avatar.ml.core.api.AvatarPhase

/**
 * True only when the phase is READY and the lifecycle guard still treats scope as current.
 */
internal fun isPrewarmReady(
    engine: AvatarEngineImpl,
    scope: CoroutineScope2,
    state: AvatarState,
): Boolean = state.phase === AvatarPhase.READY && engine.lifecycleGuard.isCurrent(scope)
