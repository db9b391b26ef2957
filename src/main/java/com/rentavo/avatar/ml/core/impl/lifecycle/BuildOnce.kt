package com.rentavo.avatar.ml.core.impl.lifecycle

import kotlinx.coroutines.CoroutineScope
import unnamed.BuildRequest
import unnamed.ChatScope

/**
 * Runs [EngineLifecycle.runBuild] with [spec] and the job of [request].
 */
internal suspend fun CoroutineScope.buildOnce(
    lifecycle: EngineLifecycle,
    boundJob: Long,
    spec: ChatScope,
    request: BuildRequest,
) {
    // boundJob passes through unchanged; the job comes from request, not from spec.
    lifecycle.runBuild(boundJob, spec, request.job)
}
