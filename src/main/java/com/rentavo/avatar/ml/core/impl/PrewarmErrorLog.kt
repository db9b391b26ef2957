/*
 * Logs the throwable with a message that prewarm did not complete.
 */
package com.rentavo.avatar.ml.core.impl

import unnamed.Logger

internal suspend fun logPrewarmError(ex: Throwable) {
    Logger.logger.logError(ex, "avatar-engine: prewarm did not complete")
}
