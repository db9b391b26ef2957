/*
 * Hands any throwable straight to the view model's reportError, without filtering or wrapping it.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial

import com.rentavo.presentation.ui.core.navdirections.reportError

internal class ReportErrorIntent(private val viewModel: TrialViewModel) {
  public fun invoke(throwable: Throwable) {
    viewModel.reportError(throwable)
  }
}
