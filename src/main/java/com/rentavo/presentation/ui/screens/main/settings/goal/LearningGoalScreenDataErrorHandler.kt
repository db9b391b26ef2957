/*
 * Forwards any throwable it receives to the learning-goal view model's showError, as a suspend
 * callback.
 */
package com.rentavo.presentation.ui.screens.main.settings.goal

internal class LearningGoalScreenDataErrorHandler(
    private val receiver: LearningGoalViewModel
) : suspend (Throwable) -> Unit {
	override suspend fun invoke(error: Throwable) {
receiver.showError(error)
}

}
