package com.rentavo.avatar.ml.core.impl

import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.DecodeRequest

/**
 * Runs [request], then checks its result under the engine mutex on the primary
 * dispatcher.
 */
internal suspend fun AvatarEngineImpl.runDecodeWorker(request: DecodeRequest) {
    // The request runs outside the mutex, so a slow decode never blocks locked work.
    val result = request.execute()
    mutex.withLock {
        withContext(primary) { runDecodeWorkerCheck(result) }
    }
}
