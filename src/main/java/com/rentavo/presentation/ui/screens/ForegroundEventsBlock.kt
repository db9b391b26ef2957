/*
 * Forwards the stored events list to the view model's session sync when invoked; the passed scope
 * is unused.
 */
package com.rentavo.presentation.ui.screens

import kotlinx.coroutines.CoroutineScope

class ForegroundEventsBlock(
    private val viewModel: MainViewModelImpl,
    private val events: List<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncUserSession(events = events)
    }

}
