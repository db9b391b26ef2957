package com.rentavo.avatar.ml.core.impl

import unnamed.ResultSource

/** The decode-result check run by [runDecodeWorker]. */
internal fun runDecodeWorkerCheck(d: ResultSource): Boolean = d.hasError()
