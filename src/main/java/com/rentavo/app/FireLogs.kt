package com.rentavo.app

import unnamed.ChatCleanerDeps
import unnamed.LogHolder

suspend fun fireLogs(deps: ChatCleanerDeps) {
    LogHolder.logger.debug("Schedule firing logs since app crashed on previous execution")
    // A failed result from fireFileLogs is logged, not thrown.
    deps.appLogger.get().fireFileLogs().exceptionOrNull()?.let { e ->
        LogHolder.logger.error(e, "Failed sending logs after app crash")
    }
}
