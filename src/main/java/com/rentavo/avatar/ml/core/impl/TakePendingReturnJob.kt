package com.rentavo.avatar.ml.core.impl

import kotlinx.coroutines.Job

/** Awaits the pending-return [job]. */
private class TakePendingReturnJob(private val job: Job) {
  /**
   * Suspends until job completes; join never rethrows the job's failure, only the caller's
   * cancellation.
   */
  suspend operator fun invoke() { job.join() }
}
