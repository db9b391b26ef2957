/*
 * When enabled, launches VisemeLoopRunner as a job stored in purchaseFlow; when disabled,
 * reinitialises the avatar visemes.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial

import com.rentavo.presentation.ui.core.launch

// synthetic
internal class VisemeSyncEnabledHandler(private val viewModel: TrialViewModel) {
  public suspend fun run(enabled: Boolean): Unit {
    // Any earlier job is cancelled first, on both branches.
    viewModel.purchaseFlow?.cancel(null)
    if (enabled) {
      viewModel.purchaseFlow = viewModel.launch { VisemeLoopRunner(viewModel).run() }
    } else {
      with(viewModel.getAvatarVisemes()) {
        initialize()
      }
    }
  }
}
