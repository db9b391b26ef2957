/*
 * Invokes the app logger and, if the Result it returns holds an exception, logs that exception
 * instead of rethrowing it.
 */
package com.rentavo.app

import unnamed.PreviousCrashHandler
import unnamed.LogHolder

internal suspend fun fireLogs(deps: PreviousCrashHandler) {
    LogHolder.logger.debug("Schedule firing logs since app crashed on previous execution")
    deps.appLogger.get().invoke().exceptionOrNull()?.let { e ->
        LogHolder.logger.error(e, "Failed sending logs after app crash")
    }
}
