/*
 * Passes a throwable to the injected logger's d method with a null second argument.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay

import unnamed.Logger

class LogErrorAction(private val logger: Logger) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        logger.d(e, null)
    }
}
