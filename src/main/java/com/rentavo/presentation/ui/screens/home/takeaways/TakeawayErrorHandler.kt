package com.rentavo.presentation.ui.screens.home.takeaways

import kotlinx.coroutines.flow.FlowCollector
import unnamed.TakeawayUi

internal class TakeawayErrorHandler(private val viewModel: TakeawayViewModel) {

    /**
     * The error is reported before state is reset to null, and collector receives no value.
     */
    suspend operator fun invoke(
        collector: FlowCollector<TakeawayUi>,
        exception: Throwable
    ) {
        viewModel.handleError(
            exception = exception
        )
        viewModel.updateState(
            state = null
        )
    }
}
