/*
 * If hands-free is enabled and the session use case still holds an unfinished SILERO_INIT crash
 * section from the previous run, it clears that section and marks hands-free unavailable. Any
 * failure is logged, not thrown.
 */
package com.rentavo.app

import com.rentavo.domain.usecase.CrashSection
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.PreviousCrashHandler
import unnamed.LogHolder

@Suppress("SwallowedException")
internal suspend fun disableHandsFreeOnSileroCrash(deps: PreviousCrashHandler) {
    try {
        if (deps.deviceInfo.isHandsFreeEnabled) {
            val sessionUseCase = deps.sessionUseCase
            if (sessionUseCase.containsUnfinishedSection(CrashSection.SILERO_INIT)) {
                LogHolder.logger.debug("Disabling hands-free since silero-init crashed on previous app.")
                sessionUseCase.clearCrashSection(CrashSection.SILERO_INIT)
                deps.handsFreeModeUseCase.setHandsFreeUnavailable()
            }
        }
    } catch (e: Throwable) {
        // If the coroutine was cancelled, this throws the cancellation instead of logging it as a
        // failure.
        currentCoroutineContext().ensureActive()
        LogHolder.logger.error(e, "Failed disabling hands-free after app crash")
    }
}
