/*
 * Wraps the view model as a suspend error handler that passes each throwable to reportError.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import com.rentavo.presentation.ui.core.navdirections.reportError

class ReportErrorReference(
    private val self: TakeawayViewModel,
) : suspend (Throwable) -> Unit{

    override suspend fun invoke(error: Throwable) {
       self.reportError(error)
    }
}
