package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay

import unnamed.Logger3

/**
 * Error callback that only passes the throwable to logger.d; nothing is shown.
 */
class LogErrorAction(private val logger: Logger3) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        logger.d(e, null)
    }
}
