package com.rentavo.avatar.ml.core.impl

import unnamed.Logger2

internal suspend fun logPrewarmError(ex: Throwable) {
    // Logs only; the failure is not rethrown from here.
    Logger2.logger.logError(ex, "avatar-engine: prewarm did not complete")
}
