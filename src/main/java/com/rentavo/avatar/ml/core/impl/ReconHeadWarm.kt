package com.rentavo.avatar.ml.core.impl

/**
 * Prefetches the session chunk at headIndex and returns prefetchChunk's Boolean result.
 */
internal suspend fun reconHeadWarm(session: FrameCaptureSession, headIndex: Int): Boolean =
    session.prefetchChunk(headIndex)
