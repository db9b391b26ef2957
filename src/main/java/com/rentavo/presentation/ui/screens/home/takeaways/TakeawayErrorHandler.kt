/*
 * Reports a failure from the takeaway flow to the view model, then clears its state by passing
 * null to updateState, in that order.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import kotlinx.coroutines.flow.FlowCollector
import unnamed.TakeawayInfoUi

internal class TakeawayErrorHandler(private val viewModel: TakeawayViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<TakeawayInfoUi>,
        exception: Throwable
    ) {
        viewModel.handleError(
            error = exception
        )
        viewModel.updateState(
            state = null
        )
    }
}
