/*
 * Suspends until a wrapped TrialEvents value has been emitted on the view model's events.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

import unnamed.EventWrapper
import unnamed.TrialEvents

internal suspend fun emitTrialEvent(viewModel: TrialPlansViewModel) {
    viewModel.events.emit(
        EventWrapper(TrialEvents)
    )
}
