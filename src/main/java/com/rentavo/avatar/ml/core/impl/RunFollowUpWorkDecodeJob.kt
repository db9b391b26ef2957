package com.rentavo.avatar.ml.core.impl

import unnamed.DecodeRequest

/** Body of the follow-up decode job: runs [runDecodeWorker] for [request]. */
private suspend fun AvatarEngineImpl.runFollowUpWorkDecodeJob(request: DecodeRequest) = runDecodeWorker(request)
