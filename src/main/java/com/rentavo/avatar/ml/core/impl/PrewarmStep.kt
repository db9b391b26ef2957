package com.rentavo.avatar.ml.core.impl

import unnamed.Logger

/**
 * One warm-up step: runs [block] and logs a failure under [stage] instead of
 * surfacing it.
 */
private suspend fun <T> AvatarEngineImpl.prewarmStep(stage: String, block: suspend () -> T) {
    // Only the exception class name is logged, and the block's result is discarded.
    runCatchingResilient(block).onFailure { e -> Logger.warn("avatar-engine: %s skipped/failed: %s", stage, e.javaClass.simpleName) }
}
