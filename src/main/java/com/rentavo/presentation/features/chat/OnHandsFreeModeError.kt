package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for the hands-free mode state flow: logs the failure and emits a
 * [DisconnectedState] with `dismissSnackbar = false`.
 */
internal suspend fun FlowCollector<ConnectionState>.onHandsFreeModeError(error: Throwable) {
    // The failure is logged first so it is recorded before the fallback state goes out.
    LogHolder.logger.e(error, "Error while observing hands-free mode state")
    // Collectors then see a disconnected mode and the snackbar stays up.
    emit(DisconnectedState(dismissSnackbar = false))
}
