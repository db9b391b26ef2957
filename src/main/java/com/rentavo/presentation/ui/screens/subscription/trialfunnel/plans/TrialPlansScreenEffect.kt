/*
 * Wraps an intent handler and sends it Initialize when invokeSuspend is called.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

internal class TrialPlansScreenEffect(
  private val intentHandler: (TrialPlansIntent) -> Unit
) {
  fun invokeSuspend() {
    intentHandler(TrialPlansIntent.Initialize)
  }
}
