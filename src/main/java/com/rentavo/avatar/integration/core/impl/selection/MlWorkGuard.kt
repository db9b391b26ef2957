package com.rentavo.avatar.integration.core.impl.selection

import com.rentavo.avatar.integration.core.api.AvatarSurface
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import unnamed.ProcessState

/**
 * Runs ML work counted as in flight through [MlPrepareInFlight]. After [block] finishes or fails, [passScheduler]
 * runs, and work that was counted is ended under [NonCancellable].
 */
class MlWorkGuard(
    internal val selectAvatarKind: SelectAvatarKindUseCase,
    private val prepareInFlight: MlPrepareInFlight,
    internal val processState: ProcessState,
) {
    suspend fun <T> inWindow(
        modelSetId: String,
        surface: AvatarSurface,
        passScheduler: () -> Unit,
        block: suspend () -> T,
    ): T {
        // Set only once begin has counted, so a begin that throws before counting is never ended.
        var tagged = false
        return try {
            prepareInFlight.begin(modelSetId, surface) { tagged = true }
            block.invoke()
        } finally {
            try {
                passScheduler.invoke()
            } finally {
                // NonCancellable lets a cancelled caller still take the mutex and decrement.
                if (tagged) withContext(NonCancellable) { prepareInFlight.end() }
            }
        }
    }
}
