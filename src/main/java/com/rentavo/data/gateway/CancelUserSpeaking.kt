package com.rentavo.data.gateway

import java.util.concurrent.CancellationException

// Failures are ignored, only cancellation is passed on.
suspend fun ChatRepositoryImpl.performCancelUserSpeaking() {
    runCatching {
        chatDataSource.cancelUserSpeaking()
    }.onFailure {
        // Rethrowing keeps coroutine cancellation working, since runCatching would otherwise
        // swallow it.
        if (it is CancellationException) {
            throw it
        }
    }
}
