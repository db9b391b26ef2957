/*
 * Exposes trackScreenTypeIfReady as a suspend function value that takes a ScreenTypeReadiness, for
 * callers that expect a lambda.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial

// synthetic
internal class TrackScreenTypeIfReadyReference(private val `receiver`: TrialViewModel) : suspend (ScreenTypeReadiness) -> Unit {
  override suspend fun invoke(p1: ScreenTypeReadiness): Unit {
    `receiver`.trackScreenTypeIfReady(p1)
  }
}
