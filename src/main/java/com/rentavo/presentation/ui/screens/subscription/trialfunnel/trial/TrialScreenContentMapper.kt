/*
 * Calling it with a variant string returns the use case's observe(variant) result.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial

// synthetic
internal class TrialScreenContentMapper(private val useCase: GetTrialScreenUiStateUseCase) {
  public operator fun invoke(variant: String) = useCase.observe(variant)
}
