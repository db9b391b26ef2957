/*
 * Shaped like a flow catch handler, it reports the throwable and emits nothing to the collector.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.presentation.ui.core.navdirections.reportError
import kotlinx.coroutines.flow.FlowCollector

internal class ReportFlowError(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        throwable: Throwable
    ) = viewModel.reportError(throwable)
}
