/*
 * Asks the session's frames to prepare the requested index without forcing it.
 */
package com.rentavo.avatar.ml.core.impl

/** Primes [request]. */
private class StartSwitchPrimeJob(private val request: PrimeRequest) {
  suspend operator fun invoke() {
    request.session.frames.prepareFrame(request.index, force = false)
  }
}
